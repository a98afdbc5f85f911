package arel;

import java.awt.Graphics;

import javax.swing.JPanel;

/**
 * Custom JPanel that displays the image held by its `ActionDialog`, scaled to the panel's dimensions.
 */
class ImagePanel11 extends JPanel {

	final ActionDialog owner; // Reference to the parent ActionDialog instance holding the background image

	ImagePanel11(ActionDialog dialog) {
		super();
		this.owner = dialog;
	}

	/**
	 * Paints the background image on the panel. If the image is set, it will be
	 * resized to fit the current dimensions of the panel. Exceptions are caught and ignored.
	 */
	@Override
	public void paintComponent(Graphics g) {
		try {
			super.paintComponent(g);
			// If the image is not null, draw it on the panel
			if (ActionDialog.backgroundImage(this.owner) != null) {
				g.drawImage(ActionDialog.backgroundImage(this.owner), 0, 0, this.getWidth(), this.getHeight(), null);
			}
		} catch (Exception e) {
			// Ignore any exceptions that might occur during drawing
		}
	}
}
