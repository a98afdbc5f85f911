/*
 * Component listener for a RemoveContactMessageBox. A size change calls the box's resize method,
 * and showing the component calls its updateView method.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class RemoveContactResizeListener extends ComponentAdapter {

	final RemoveContactMessageBox box;

	RemoveContactResizeListener(RemoveContactMessageBox _box) {
		super();
		this.box = _box;
	}

	@Override
	public void componentResized(ComponentEvent componentevent) {
		box.resize();
	}

	@Override
	public void componentShown(ComponentEvent componentevent) {
		box.updateView();
	}
}
