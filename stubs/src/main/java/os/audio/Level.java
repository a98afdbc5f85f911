package os.audio;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

/**
 * Part of the native audio layer's stand-in: the RMS level of 16-bit PCM in the host's byte
 * order, in dB of full scale (-100 for silence).
 */
public final class Level {
	private Level() {
	}

	public static float decibels(byte[] frame) {
		ShortBuffer samples = ByteBuffer.wrap(frame, 0, frame.length & ~1).order(ByteOrder.nativeOrder()).asShortBuffer();
		int n = samples.remaining();
		double sum = 0;
		for (int i = 0; i < n; i++) {
			double s = samples.get(i);
			sum += s * s;
		}
		if (n == 0 || sum == 0) {
			return -100f;
		}
		return (float) Math.max(-100.0, 20.0 * Math.log10(Math.sqrt(sum / n) / 32768.0));
	}
}
