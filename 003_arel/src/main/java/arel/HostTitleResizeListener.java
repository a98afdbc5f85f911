package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/** WindowTitleBar: lays the title bar's buttons out again when it is resized. */
class HostTitleResizeListener extends ComponentAdapter {
	final WindowTitleBar owner;

	HostTitleResizeListener(WindowTitleBar owner) {
		this.owner = owner;
	}

	public void componentResized(ComponentEvent event) {
		WindowTitleBar.layoutFromEvent(owner, event);
	}
}
