package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/** Lays the window that sends a call's link out again when it changes size. */
class ComponentResizeListener extends ComponentAdapter {
	final SendVCLinkWindow window;

	ComponentResizeListener(SendVCLinkWindow window) {
		this.window = window;
	}

	@Override
	public void componentResized(ComponentEvent e) {
		SendVCLinkWindow.accessResize(window);
	}
}
