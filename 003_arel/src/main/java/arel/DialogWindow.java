package arel;

import java.awt.Component;

import javax.swing.JPanel;

/**
 * Stands in for the missing panel that CursorResetCallback calls back into: written from that caller only. Its
 * busy flag and window are shared.
 */
class DialogWindow extends JPanel {

	// CursorResetCallback
	static boolean busy = false;
	private static Component window = null;

	DialogWindow() {
		window = this;
	}

	static Component getWindow() {
		return window;
	}
}
