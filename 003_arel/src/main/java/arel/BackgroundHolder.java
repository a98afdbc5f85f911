package arel;

import java.awt.Image;

import javax.swing.JPanel;

/**
 * Stands in for the missing panel whose background image BackgroundPanel8 and ImagePanel7 paint: written from
 * those callers only.
 */
class BackgroundHolder extends JPanel {

	private Image backgroundImage = null;

	// BackgroundPanel8
	static Image getBackgroundImage(BackgroundHolder holder) {
		return holder.backgroundImage;
	}

	// ImagePanel7
	static Image getImage(BackgroundHolder holder) {
		return holder.backgroundImage;
	}
}
