package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/** Escape takes the shared desktop's window out of full screen. */
class FullScreenKeyListener extends KeyAdapter {
	final ReceiverDesktopWindow window;

	FullScreenKeyListener(ReceiverDesktopWindow window) {
		this.window = window;
	}

	@Override
	public void keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
			window.cancelFullScreen();
		}
	}
}
