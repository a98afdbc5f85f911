package arel;

import java.awt.Image;

import javax.swing.JPanel;

/**
 * Stands in for the missing preview that ImagePanel13 draws: written from that caller only. It holds the image
 * shown; nothing in the program creates it.
 */
class ImagePreview extends JPanel {

	private Image image = null;

	ImagePreview() {
		super();
	}

	static Image getImage(ImagePreview preview) {
		return preview.image;
	}
}
