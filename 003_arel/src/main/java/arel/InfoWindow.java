package arel;

import java.awt.Image;

import javax.swing.JFrame;

/**
 * Written for ImagePanel8, StartActionListener and PlaceholderPanel (R4): the window whose
 * background ImagePanel8 paints; no class of this name is in any part. What its start does
 * cannot be told from its users.
 */
class InfoWindow extends JFrame {

	private Image backgroundImage = null;

	void setBackgroundImage(Image image) {
		backgroundImage = image;
		repaint();
	}

	static Image getBackgroundImage(InfoWindow window) {
		return window.backgroundImage;
	}

	static void start(InfoWindow window) {
	}
}
