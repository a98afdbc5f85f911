/*
 * A named thread that converts a raw frame buffer into an image, flips it and draws it inside a
 * framed buffer with a badge near the top right, then hands the result to the MainWindow. The
 * owner's badge is loaded on first use. The action button is re-enabled even when conversion
 * yields no image. On an exception, the thread prints the trace and clears the owner's loading
 * flag instead.
 */
package arel;

import arel.ui.Theme;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.nio.ByteBuffer;

class ImageFrameTask extends NamedThread
{
	final int height;
	final int width;
	final ByteBuffer imageData;
	final MainWindow owner;

	ImageFrameTask(MainWindow owner, String name, ByteBuffer imageData, int width, int height)
	{
		super(name);
		this.owner = owner;
		this.imageData = imageData;
		this.width = width;
		this.height = height;
	}

	public void run()
	{
		try
		{
			// ImageConverter receives the whole backing array, so imageData must be array-backed;
			// otherwise array() throws and control goes to the catch.
			Image image = ImageConverter.toImage(imageData.array(), width, height);
			if (image != null)
			{
				if (owner.badge == null)
					owner.badge = ImageResources.loadImage(ImageResources.BADGE);

				int w = image.getWidth(null);
				int h = image.getHeight(null);

				// The buffer is 4 px larger each way to leave a 2 px border; for example, a
				// 320×240 frame gives 324×244.
				BufferedImage buffer = new BufferedImage(w + 4, h + 4, BufferedImage.TYPE_INT_RGB);
				Graphics2D graphics = buffer.createGraphics();

				graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
				graphics.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_SPEED);
				graphics.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);

				graphics.setColor(Theme.BORDER_COLOR);
				graphics.fillRect(0, 0, w + 4, h + 4);

				graphics.setColor(Color.WHITE);
				// Two nested white rectangles form the 2 px frame, and the translate then places
				// the image inside it.
				graphics.drawRect(0, 0, w + 3, h + 3);
				graphics.drawRect(1, 1, w + 2, h + 2);
				graphics.translate(2, 2);

				// Mirroring horizontally and then rotating 180° about the centre maps (x, y) to
				// (x, h − y), which is a vertical flip.
				AffineTransform transform = new AffineTransform();
				transform.setToTranslation(image.getWidth(null), 0);
				transform.scale(-1.0, 1.0);
				transform.rotate(Math.toRadians(180), image.getWidth(null) / 2, image.getHeight(null) / 2);
				graphics.drawImage(image, transform, null);
				graphics.translate(-2, -2);

				// After the translate is undone, the badge's right edge sits at w − 5, which is 9
				// px inside the buffer's right edge, and its top is 5 px down.
				graphics.drawImage(owner.badge, w - owner.badge.getWidth(null) - 5, 5, owner.badge.getWidth(null), owner.badge.getHeight(null), null);

				owner.setImage(buffer);
			}

			owner.actionButton.setEnabled(true);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			owner.loading = false;
		}
	}
}
