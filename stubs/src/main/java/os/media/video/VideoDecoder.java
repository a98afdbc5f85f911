package os.media.video;

import java.awt.Dimension;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Stand-in for the native media engine's video decoder. The engine's codec is not on this
 * host; this decoder is the counterpart of the pass-through encoders (Camera, VideoCodec):
 * decode takes a frame's pixels as little-endian bytes and hands them to onDecoded as
 * pixels, with the size given at construction and the rate at which frames come in.
 */
public abstract class VideoDecoder {
	private final int format;
	private final Dimension size;
	private long lastFrameTime = 0;

	public VideoDecoder(int format, int option, Dimension size) {
		this.format = format;
		this.size = size;
	}

	public VideoDecoder(int format, int option, Dimension size, byte mode) {
		this(format, option, size);
	}

	public void decode(byte[] data, int length) {
		int[] pixels = new int[length / 4];
		ByteBuffer.wrap(data, 0, pixels.length * 4).order(ByteOrder.LITTLE_ENDIAN).asIntBuffer().get(pixels);
		long now = System.currentTimeMillis();
		int frameRate = lastFrameTime == 0 || now <= lastFrameTime ? 0 : (int) (1000 / (now - lastFrameTime));
		lastFrameTime = now;
		onDecoded(format, size.width, size.height, pixels, null, null, null, null, 0, 0, frameRate, false);
	}

	protected abstract void onDecoded(int format, int width, int height, int[] pixels, byte[] display,
			byte[] displayRed, byte[] displayGreen, byte[] displayBlue, int displayStride, int displayRedStride,
			int frameRate, boolean putRequest);
}
