package arel;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
 * A small picture in a list cell (a status, an overlay, a file icon): an image set with setImage
 * is drawn at the draw size in the label's middle; an icon set with setIcon shows as a label's.
 */
public class ImageLabel3 extends JLabel {

	private static final long serialVersionUID = 1L;

	private Image image = null;
	private Dimension drawSize = null;

	public ImageLabel3() {
		super();
	}

	public void setDrawSize(Dimension size) {
		drawSize = size == null ? null : new Dimension(size);
	}

	public void setImage(ImageIcon icon) {
		image = icon == null ? null : icon.getImage();
		repaint();
	}

	public void setImage(Image image) {
		this.image = image;
		repaint();
	}

	protected void paintComponent(Graphics g) {
		if (image == null) {
			super.paintComponent(g);
			return;
		}
		int w = drawSize != null ? drawSize.width : image.getWidth(null);
		int h = drawSize != null ? drawSize.height : image.getHeight(null);
		g.drawImage(image, (getWidth() - w) / 2, (getHeight() - h) / 2, w, h, null);
	}
}
