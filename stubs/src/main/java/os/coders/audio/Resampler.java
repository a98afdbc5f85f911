package os.coders.audio;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

/**
 * Stand-in for the native audio resampler: linear resampling of 16-bit mono PCM in the host's
 * byte order. Each call turns one block into a block of the asked number of bytes covering
 * the same time; the last sample of a block is kept so that the next block joins it without
 * a step (the output lags the input by one input sample).
 */
public class Resampler {
	private short previous = 0;

	public Resampler() {
	}

	public byte[] resample(byte[] input, int outputBytes) {
		ShortBuffer in = ByteBuffer.wrap(input, 0, input.length & ~1).order(ByteOrder.nativeOrder()).asShortBuffer();
		int inCount = in.remaining();
		int outCount = outputBytes / 2;
		byte[] output = new byte[outputBytes];
		ShortBuffer out = ByteBuffer.wrap(output).order(ByteOrder.nativeOrder()).asShortBuffer();
		if (inCount == 0) {
			return output;
		}
		for (int j = 0; j < outCount; j++) {
			double position = (double) j * inCount / outCount;
			int i = (int) position;
			double fraction = position - i;
			double before = i == 0 ? previous : in.get(i - 1);
			double after = in.get(i);
			out.put(j, (short) Math.round(before + (after - before) * fraction));
		}
		previous = in.get(inCount - 1);
		return output;
	}

	/** The resampler holds nothing to free. */
	public void destroy() {
	}
}
