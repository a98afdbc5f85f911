package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/** Lays out the message history and the call history windows again when they are resized. */
class ResizeListener3 extends ComponentAdapter {
	private final Runnable layout;

	ResizeListener3(ManageVM window) {
		layout = window::onResize;
	}

	ResizeListener3(ManageCallsHistory window) {
		layout = window::onResize;
	}

	@Override
	public void componentResized(ComponentEvent e) {
		layout.run();
	}
}
