package arel;

import arel.ui.Theme;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** The buttons of the status line show the hand while the mouse is over an enabled one. */
class StatusAreaMouseListener extends MouseAdapter {
	final VideoCallWindow$StatusArea statusArea;
	final VideoCallWindow window;

	StatusAreaMouseListener(VideoCallWindow$StatusArea statusArea, VideoCallWindow window) {
		this.statusArea = statusArea;
		this.window = window;
	}

	@Override
	public void mouseEntered(MouseEvent e) {
		if (e.getComponent() != null && e.getComponent().isEnabled()) {
			e.getComponent().setCursor(Theme.handCursor);
		}
	}

	@Override
	public void mouseExited(MouseEvent e) {
		if (e.getComponent() != null) {
			e.getComponent().setCursor(Theme.defaultCursor);
		}
	}
}
