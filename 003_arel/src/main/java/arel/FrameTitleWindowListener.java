package arel;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/** WindowTitleBar: the title bar shows whether its window is the active one. */
class FrameTitleWindowListener extends WindowAdapter {
	final WindowTitleBar owner;

	FrameTitleWindowListener(WindowTitleBar owner) {
		this.owner = owner;
	}

	public void windowActivated(WindowEvent event) {
		owner.setFocused(true);
	}

	public void windowDeactivated(WindowEvent event) {
		owner.setFocused(false);
	}
}
