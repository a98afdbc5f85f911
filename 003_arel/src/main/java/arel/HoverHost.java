package arel;

import java.awt.Cursor;
import java.awt.Point;

import javax.swing.JPanel;

/**
 * Stands in for the missing link area that ButtonMouseAdapter and HoverMouseAdapter6 hang on: written from those
 * callers only. The mouse over it shows the hand, off it the arrow, and its release point is kept; nothing in
 * the program creates it.
 */
class HoverHost extends JPanel {

	private Point releasePoint = null;

	HoverHost() {
		super();
	}

	static void handleEnter(HoverHost host) {
		host.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
	}

	static void handleExit(HoverHost host) {
		host.setCursor(Cursor.getDefaultCursor());
	}

	static void handleRelease(HoverHost host, Point point) {
		host.releasePoint = point;
	}
}
