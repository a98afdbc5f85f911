package arel.ui;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class SeeUControllerResizeListener extends ComponentAdapter {
	final SeeUController controller;

	SeeUControllerResizeListener(SeeUController controller) {
		this.controller = controller;
	}

	@Override
	public void componentResized(ComponentEvent event) {
		// Passes the event itself, not just the controller, to SeeUController.controllerResized.
		SeeUController.controllerResized(controller, event);
	}
}
