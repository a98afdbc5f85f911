package arel;

import java.awt.Image;

import javax.swing.JFrame;

/**
 * Stands in for the missing outer window of ButtonPanelWorkerThread, ClickDelegate2, ImagePanel6 and the
 * no-popup tooltip buttons: written from those callers only. A window that keeps its image; its actions
 * repaint it.
 */
class ButtonPanel3 extends JFrame {

	private Image image = null;

	static Image getImage(ButtonPanel3 panel) {
		return panel.image;
	}

	static void handleClick(ButtonPanel3 panel) {
		panel.repaint();
	}

	void process() {
		repaint();
	}
}
