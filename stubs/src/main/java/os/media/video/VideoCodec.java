package os.media.video;

import java.awt.Dimension;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Stand-in for the native media engine's video encoder. The engine's codec is not on this
 * host; this one passes each frame through: encode hands the pixels on as little-endian
 * bytes to onEncodedVideo, every frame a key frame (VideoDecoder undoes it).
 */
public class VideoCodec {
	private boolean closed = false;

	public VideoCodec(int codec, int format, Dimension size, int bitRateKbps, int frameRate, int keyFrameInterval) {
	}

	public void encode(int[] pixels) {
		if (closed) {
			return;
		}
		byte[] data = new byte[pixels.length * 4];
		ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN).asIntBuffer().put(pixels);
		onEncodedVideo(data, data.length, true);
	}

	public void close() {
		closed = true;
	}

	/** Receives each encoded frame; a subclass hands it on. */
	protected void onEncodedVideo(byte[] encodedData, int encodedDataLength, boolean keyFrame) {
	}
}
