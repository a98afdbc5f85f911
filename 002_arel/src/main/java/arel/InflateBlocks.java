package arel;

import java.util.zip.Adler32;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * The compressed blocks of a zlib stream (InflateState reads the header and the check around
 * them): process inflates what input the stream holds into its output room, reset starts a new
 * stream and hands out the Adler-32 of what was inflated, free lets the inflater go. The blocks
 * are inflated by the JDK's inflater.
 */
final class InflateBlocks {

	private final Inflater inflater = new Inflater(true);
	private final Adler32 check = new Adler32();
	/** The inflate state that checks the output; null where the stream has no check. */
	private final Object checkfn;

	InflateBlocks(ZlibStream z, Object checkfn, int windowSize) {
		this.checkfn = checkfn;
		reset(z, null);
	}

	void reset(ZlibStream z, long[] c) {
		if (c != null) {
			c[0] = check.getValue();
		}
		inflater.reset();
		check.reset();
		if (checkfn != null) {
			z.checksumValue = check.getValue();
		}
	}

	int process(ZlibStream z, int r) {
		int start = z.outOffset;
		int n;
		inflater.setInput(z.inBuffer, z.inOffset, z.inAvailable);
		try {
			n = inflater.inflate(z.outBuffer, z.outOffset, z.outAvailable);
		} catch (DataFormatException e) {
			z.message = e.getMessage();
			return InflateState.Z_DATA_ERROR;
		}
		int used = z.inAvailable - inflater.getRemaining();
		z.inOffset += used;
		z.inAvailable -= used;
		z.totalIn += used;
		z.outOffset += n;
		z.outAvailable -= n;
		z.totalOut += n;
		if (checkfn != null) {
			check.update(z.outBuffer, start, n);
			z.checksumValue = check.getValue();
		}
		if (inflater.finished()) {
			return InflateState.Z_STREAM_END;
		}
		return (n > 0 || used > 0) ? InflateState.Z_OK : r;
	}

	void free(ZlibStream z) {
		inflater.end();
	}
}
