package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** WindowTitleBar: a press on the title bar starts a drag. */
class FrameTitlePressListener extends MouseAdapter {
	final WindowTitleBar owner;

	FrameTitlePressListener(WindowTitleBar owner) {
		this.owner = owner;
	}

	public void mousePressed(MouseEvent event) {
		WindowTitleBar.pressFromEvent(owner, event);
	}
}
