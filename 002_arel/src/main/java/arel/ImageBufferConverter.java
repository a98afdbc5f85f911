package arel;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.nio.ByteBuffer;

/**
 * Turns pictures into the RGBA byte buffers that the 3-D scene uploads as textures
 * (GL_RGBA, GL_UNSIGNED_BYTE: four bytes a pixel, red first), and such bytes back into a picture.
 */
public class ImageBufferConverter {

	/**
	 * The picture's pixels as RGBA bytes in a new direct buffer. With flipRows the bottom row comes
	 * first, the row order of an OpenGL texture, so the picture stands upright on a quad whose
	 * texture coordinate (0, 0) is its bottom-left corner.
	 */
	public static BufferWindow toTexture(BufferedImage image, boolean flipRows) {
		int width = image.getWidth();
		int height = image.getHeight();
		ByteBuffer buffer = ByteBuffer.allocateDirect(width * height * 4);
		int[] row = new int[width];
		for (int i = 0; i < height; i++) {
			image.getRGB(0, flipRows ? height - 1 - i : i, width, 1, row, 0, width);
			for (int argb : row) {
				buffer.put((byte) (argb >> 16));
				buffer.put((byte) (argb >> 8));
				buffer.put((byte) argb);
				buffer.put((byte) (argb >>> 24));
			}
		}
		buffer.rewind();
		return new BufferWindow(buffer, 0, buffer.capacity());
	}

	/**
	 * Same as toTexture.
	 */
	public static BufferWindow convert(BufferedImage image, boolean flipRows) {
		return toTexture(image, flipRows);
	}

	/**
	 * The picture's pixels in texture row order, for a part of a texture (glTexSubImage2D).
	 */
	public static ByteBuffer toByteBuffer(BufferedImage image) {
		return toTexture(image, true).getBuffer();
	}

	/**
	 * A copy of the buffer's bytes in a new direct buffer, so one blank texture can be handed to
	 * many targets.
	 */
	public static ByteBuffer copy(ByteBuffer source) {
		ByteBuffer from = source.duplicate();
		from.rewind();
		ByteBuffer copy = ByteBuffer.allocateDirect(from.remaining());
		copy.put(from);
		copy.rewind();
		return copy;
	}

	/**
	 * The picture that width × height RGBA bytes, top row first, show.
	 */
	public static Image toImage(byte[] rgba, int width, int height) {
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		int[] row = new int[width];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				int i = (y * width + x) * 4;
				row[x] = (rgba[i + 3] & 0xFF) << 24 | (rgba[i] & 0xFF) << 16 | (rgba[i + 1] & 0xFF) << 8 | (rgba[i + 2] & 0xFF);
			}
			image.setRGB(0, y, width, 1, row, 0, width);
		}
		return image;
	}
}
