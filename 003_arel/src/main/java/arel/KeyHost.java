package arel;

import java.awt.event.KeyEvent;

import javax.swing.JPanel;

/**
 * Stands in for the missing panel that KeyReleaseHandler4 hangs on: written from that caller only. It keeps the
 * last key released and repaints; nothing in the program creates it.
 */
class KeyHost extends JPanel {

	private KeyEvent lastKey = null;

	KeyHost() {
		super();
	}

	static void handleKeyRelease(KeyHost host, KeyEvent event) {
		host.lastKey = event;
		host.repaint();
	}
}
