/*
 * Calls ROptionalTextArea.resizeArea for the area on every size change; moves, shows and hides are
 * ignored.
 */
package arel.ui;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ROptionalTextAreaResizeListener extends ComponentAdapter {
	final ROptionalTextArea area;

	ROptionalTextAreaResizeListener(ROptionalTextArea area) {
		this.area = area;
	}

	@Override
	public void componentResized(ComponentEvent event) {
		ROptionalTextArea.resizeArea(area);
	}
}
