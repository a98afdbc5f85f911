package arel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.Test;

/** A decoded video frame is converted to opaque RGB pixels and handed on with its size and format. */
public class VideoFrameConversionTest {

	private int[] handedSize;
	private int[] handedPixels;

	@Test
	public void decodedFrameIsConvertedAndHandedOn() throws Exception {
		AbstractVideoFrame frame = new AbstractVideoFrame(null, (byte) 0, "remote", 3, 1) {
			protected void onFrame(AbstractVideoFrame f, String stream, int width, int height, int format, int[] px,
					byte[] rgb, byte[] r, byte[] g, byte[] b, int pitchR, int pitchG, int pitchB, boolean useRgb,
					boolean freeze, float delay) {
				handedSize = new int[] { width, height, format };
				handedPixels = px.clone();
			}
		};
		int[] decoded = { 0x00112233, 0x7F445566, 0xFF778899 };
		byte[] encoded = new byte[decoded.length * 4];
		ByteBuffer.wrap(encoded).order(ByteOrder.LITTLE_ENDIAN).asIntBuffer().put(decoded);
		frame.decoder.decode(encoded, encoded.length);
		assertArrayEquals(new int[] { 3, 1, 0 }, handedSize);
		assertArrayEquals(new int[] { 0xFF112233, 0xFF445566, 0xFF778899 }, handedPixels);
		assertEquals(3, frame.pixels.length);
	}
}
