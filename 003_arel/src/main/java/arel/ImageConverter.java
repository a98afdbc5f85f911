package arel;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.nio.ByteBuffer;

/**
 * The image conversions of part 003's textures, in its ByteSlice type: the work is done by
 * ImageBufferConverter, whose BufferWindow a ByteSlice copies.
 */
public class ImageConverter {
	/** The image as RGBA bytes for a texture, rows bottom up when flipRows is set. */
	public static ByteSlice convert(BufferedImage image, boolean flipRows) {
		return slice(ImageBufferConverter.convert(image, flipRows));
	}

	/** A picture (of any kind) as texture bytes for a part of a texture, rows bottom up. */
	public static ByteBuffer convert(Image image) {
		BufferedImage buffered = new BufferedImage(image.getWidth(null), image.getHeight(null), BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = buffered.createGraphics();
		g.drawImage(image, 0, 0, null);
		g.dispose();
		return ImageBufferConverter.toByteBuffer(buffered);
	}

	public static ByteSlice toByteSlice(BufferedImage image, boolean flipRows) {
		return slice(ImageBufferConverter.toTexture(image, flipRows));
	}

	public static ByteBuffer toByteBuffer(BufferedImage image) {
		return ImageBufferConverter.toByteBuffer(image);
	}

	public static Image toImage(byte[] rgba, int width, int height) {
		return ImageBufferConverter.toImage(rgba, width, height);
	}

	private static ByteSlice slice(BufferWindow window) {
		return window == null ? null : new ByteSlice(window.getBuffer(), window.getStart(), window.getEnd());
	}
}
