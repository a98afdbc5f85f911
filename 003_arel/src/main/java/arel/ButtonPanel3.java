package arel;

import java.awt.Image;

import javax.swing.JFrame;

/**
 * Stands in for the missing outer window of ButtonPanelWorkerThread, ClickDelegate2, FocusListener2,
 * ImagePanel6 and the no-popup tooltip buttons: written from those callers only. A window that keeps its
 * image and whether it has the focus; its actions repaint it.
 */
class ButtonPanel3 extends JFrame {

	private Image image = null;
	private boolean windowFocused = false;

	static Image getImage(ButtonPanel3 panel) {
		return panel.image;
	}

	static void handleClick(ButtonPanel3 panel) {
		panel.repaint();
	}

	void process() {
		repaint();
	}

	void setWindowFocused(boolean focused) {
		windowFocused = focused;
	}
}
