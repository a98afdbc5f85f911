package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** Hands the mouse buttons on the scene's canvas to its MouseInputHandler. */
class MousePressListener extends MouseAdapter {
	final MouseInputHandler handler;

	MousePressListener(MouseInputHandler handler) {
		this.handler = handler;
	}

	@Override
	public void mousePressed(MouseEvent event) {
		handler.mousePressed(event);
	}

	@Override
	public void mouseReleased(MouseEvent event) {
		handler.mouseReleased(event);
	}

	@Override
	public void mouseClicked(MouseEvent event) {
		handler.mouseClicked(event);
	}
}
