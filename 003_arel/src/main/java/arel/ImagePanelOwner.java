package arel;

import java.awt.Image;

import javax.swing.JPanel;

/**
 * Written for ImagePanel2 and ComboActionListener (R4): the panel whose background and overlay
 * images ImagePanel2 paints; no class of this name is in any part. A refresh paints it again.
 */
class ImagePanelOwner extends JPanel {

	private Image backgroundImage = null;
	private Image overlayImage = null;

	void setBackgroundImage(Image image) {
		backgroundImage = image;
		repaint();
	}

	static Image getBackgroundImage(ImagePanelOwner owner) {
		return owner.backgroundImage;
	}

	static Image getOverlayImage(ImagePanelOwner owner) {
		return owner.overlayImage;
	}

	static void refresh(ImagePanelOwner owner) {
		owner.repaint();
	}
}
