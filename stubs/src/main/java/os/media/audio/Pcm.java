package os.media.audio;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

/** Part of the media-engine stand-in: the level of a frame of 16-bit PCM in the host's byte order. */
final class Pcm {
	private Pcm() {
	}

	/** The frame's RMS level on a 0..100 scale of full scale. */
	static float level(byte[] frame) {
		ShortBuffer samples = ByteBuffer.wrap(frame, 0, frame.length & ~1).order(ByteOrder.nativeOrder()).asShortBuffer();
		int n = samples.remaining();
		if (n == 0) {
			return 0f;
		}
		double sum = 0;
		for (int i = 0; i < n; i++) {
			double s = samples.get(i);
			sum += s * s;
		}
		return (float) (100.0 * Math.sqrt(sum / n) / 32768.0);
	}
}
