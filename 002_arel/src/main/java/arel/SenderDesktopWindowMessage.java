package arel;

import java.awt.Color;
import java.awt.Rectangle;

import javax.swing.JWindow;

/**
 * The notice laid over the desktop the user starts to share: it shows for three seconds
 * (HideWindowThread hides it); the session grabs no picture while it is up.
 */
class SenderDesktopWindowMessage extends JWindow {
	private boolean shown = false;

	SenderDesktopWindowMessage(Rectangle bounds) {
		setBounds(bounds.x + bounds.width / 2 - 150, bounds.y + bounds.height / 2 - 40, 300, 80);
		getContentPane().setBackground(Color.DARK_GRAY);
		setAlwaysOnTop(true);
	}

	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		if (visible && !shown) {
			shown = true;
			new HideWindowThread(this).start();
		}
	}

	static boolean setShown(SenderDesktopWindowMessage message, boolean value) {
		message.shown = value;
		return value;
	}
}
