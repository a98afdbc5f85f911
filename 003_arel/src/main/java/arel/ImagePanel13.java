/*
 * Panel that draws the preview's current image scaled to its size inside a 1-pixel margin, or
 * draws nothing when there is no image.
 */
package arel;

import java.awt.Graphics;

import javax.swing.JPanel;

class ImagePanel13 extends JPanel {
	final ImagePreview preview;
	ImagePanel13(ImagePreview preview) {
		super();
		this.preview=preview;
	}
	@Override
	public void paintComponent(Graphics g) {
		try {
			super.paintComponent(g);
			if(ImagePreview.getImage(preview)!=null) {
				g.drawImage(ImagePreview.getImage(preview), 1, 1, this.getWidth()-2, this.getHeight()-2, null);
			}
		} catch(Exception e) { }
	}
}
