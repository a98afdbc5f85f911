/*
 * Forwards every mouse-move event to the controller's onMouseDragged; drag events are not
 * overridden, so MouseMotionAdapter's empty default handles them.
 */
package arel;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class DelegatingMouseMotionListener extends MouseMotionAdapter {

	final DrawingController listener;

	DelegatingMouseMotionListener(DrawingController arg) {
		this.listener = arg;
	}

	@Override
	public void mouseMoved(MouseEvent event) {
		this.listener.onMouseDragged(event);
	}
}
