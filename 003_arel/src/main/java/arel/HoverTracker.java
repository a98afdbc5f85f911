package arel;

import java.awt.event.MouseEvent;

import javax.swing.JPanel;

/**
 * Stands in for the missing panel that MouseClickAdapter hangs on: written from that caller only. It keeps the
 * last mouse event it was told of and repaints; nothing in the program creates it.
 */
class HoverTracker extends JPanel {

	private MouseEvent lastEvent = null;

	HoverTracker() {
		super();
	}

	static void handleMouseClicked(HoverTracker tracker, MouseEvent event) {
		tracker.lastEvent = event;
		tracker.repaint();
	}

	static void handleMousePressed(HoverTracker tracker, MouseEvent event) {
		tracker.lastEvent = event;
		tracker.repaint();
	}

	static void handleMouseEntered(HoverTracker tracker, MouseEvent event) {
		tracker.lastEvent = event;
		tracker.repaint();
	}
}
