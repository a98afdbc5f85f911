package arel;

import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.nio.ByteBuffer;

/**
 * One participant's screen in a call: who it shows, the kind of phone he is on, the session of his
 * call and the row that lists him in the call bar. Its image encoder turns a picture into the
 * 128 x 64 texture of the screen's caption.
 */
public class CallScreen {
	/** Pictures to caption textures. */
	public static class ImageEncoder {
		public static final int WIDTH = 128;
		public static final int HEIGHT = 64;

		/** The picture scaled to the texture, mirrored as asked, tiled or stretched. */
		public ByteBuffer encode(boolean flipX, boolean flipY, Image image, boolean smooth, boolean tiled) {
			BufferedImage target = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_ARGB);
			if (image != null) {
				Graphics2D g = target.createGraphics();
				g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, smooth ? RenderingHints.VALUE_INTERPOLATION_BILINEAR
						: RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR);
				int w = image.getWidth(null);
				int h = image.getHeight(null);
				if (tiled && w > 0 && h > 0) {
					for (int y = 0; y < HEIGHT; y += h) {
						for (int x = 0; x < WIDTH; x += w) {
							draw(g, image, x, y, w, h, flipX, flipY);
						}
					}
				} else {
					draw(g, image, 0, 0, WIDTH, HEIGHT, flipX, flipY);
				}
				g.dispose();
			}
			return ImageBufferConverter.toByteBuffer(target);
		}

		private static void draw(Graphics2D g, Image image, int x, int y, int w, int h, boolean flipX, boolean flipY) {
			int x0 = flipX ? x + w : x;
			int y0 = flipY ? y + h : y;
			g.drawImage(image, x0, y0, flipX ? -w : w, flipY ? -h : h, null);
		}
	}

	public static ImageEncoder imageEncoder = new ImageEncoder();

	/** The row of the call bar's phone list that shows this screen. */
	public Component rendererComponent = null;

	private final String displayName;
	private final byte phoneType;
	private final CallSession call;

	public CallScreen(String displayName, byte phoneType, CallSession call) {
		this.displayName = displayName;
		this.phoneType = phoneType;
		this.call = call;
	}

	public String getDisplayName() {
		return displayName;
	}

	/** 0 home, 1 mobile, 2 office, else another phone. */
	public byte getPhoneType() {
		return phoneType;
	}

	public CallSession getCall() {
		return call;
	}
}
