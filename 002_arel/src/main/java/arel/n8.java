package arel;

import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * The zlib stream that ZOutputStream writes through: the input is a (from b, c bytes), the room
 * for the output e (from f, g bytes), i the last error; c(level) readies it to compress, d(flush)
 * compresses, b(flush) inflates, c() and b() end the one or the other and e() lets it go. The
 * results are zlib's (0 ok, 1 end of stream, below 0 an error). The JDK's deflater and inflater do
 * the work.
 */
public final class n8 {

	public byte[] a;
	public int b;
	public int c;
	public byte[] e;
	public int f;
	public int g;
	public String i;

	private Deflater deflater = null;
	private Inflater inflater = null;

	/** Readies the stream to compress at the given level. */
	public int c(int level) {
		deflater = new Deflater(level);
		return 0;
	}

	public int d(int flush) {
		if (deflater == null) {
			return -2;
		}
		deflater.setInput(a == null ? new byte[0] : a, b, c);
		if (flush == 4) {
			deflater.finish();
		}
		long before = deflater.getBytesRead();
		int n = deflater.deflate(e, f, g, flush == 2 ? Deflater.SYNC_FLUSH : Deflater.NO_FLUSH);
		int used = (int) (deflater.getBytesRead() - before);
		b += used;
		c -= used;
		f += n;
		g -= n;
		if (deflater.finished()) {
			return 1;
		}
		return (n > 0 || used > 0 || flush != 4) ? 0 : -5;
	}

	public int b(int flush) {
		if (inflater == null) {
			inflater = new Inflater();
		}
		inflater.setInput(a == null ? new byte[0] : a, b, c);
		int n;
		try {
			n = inflater.inflate(e, f, g);
		} catch (DataFormatException ex) {
			i = ex.getMessage();
			return -3;
		}
		int used = c - inflater.getRemaining();
		b += used;
		c -= used;
		f += n;
		g -= n;
		if (inflater.finished()) {
			return 1;
		}
		return (n > 0 || used > 0) ? 0 : -5;
	}

	public int c() {
		if (deflater != null) {
			deflater.end();
		}
		return 0;
	}

	public int b() {
		if (inflater != null) {
			inflater.end();
		}
		return 0;
	}

	public void e() {
		deflater = null;
		inflater = null;
	}
}
