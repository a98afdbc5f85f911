package arel;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/** Hands the moves of the mouse on the scene's canvas to its MouseInputHandler. */
class MouseMotionHandler2 extends MouseMotionAdapter {
	final MouseInputHandler handler;

	MouseMotionHandler2(MouseInputHandler handler) {
		this.handler = handler;
	}

	@Override
	public void mouseMoved(MouseEvent event) {
		handler.mouseMoved(event);
	}
}
