package arel;

import java.util.zip.Deflater;

/**
 * The compressing state of a ZlibStream (its initDeflate, deflate and endDeflate), written
 * from the stream's calls: no part holds the class. It takes the stream's input through the stream's
 * read (which keeps the Adler-32 of the input), compresses it with the JDK's deflater into its
 * pending buffer, and hands that to the stream's output room through drainOutput. The results are
 * zlib's (0 ok, 1 end of stream).
 */
final class DeflateState {

	int pendingCount;
	byte[] pendingBuffer;
	int pendingOffset;
	/** Nonzero for a raw stream: no zlib header, no check. */
	int rawMode;
	private Deflater deflater;

	int init(ZlibStream z, int level, int windowBits) {
		rawMode = windowBits < 0 ? 1 : 0;
		deflater = new Deflater(level, rawMode != 0);
		pendingBuffer = new byte[1 << (windowBits < 0 ? -windowBits : windowBits)];
		pendingCount = 0;
		pendingOffset = 0;
		z.totalIn = z.totalOut = 0;
		z.message = null;
		z.checksumValue = 1L;
		return InflateState.Z_OK;
	}

	int deflate(ZlibStream z, int flush) {
		if (deflater.needsInput()) {
			byte[] input = new byte[z.inAvailable];
			deflater.setInput(input, 0, z.read(input, 0, input.length));
		}
		if (flush == InflateState.Z_FINISH) {
			deflater.finish();
		}
		while (z.outAvailable > 0) {
			if (pendingCount == 0) {
				pendingCount = deflater.deflate(pendingBuffer, 0, pendingBuffer.length, flush == 2 ? Deflater.SYNC_FLUSH : Deflater.NO_FLUSH);
				if (pendingCount == 0) {
					break;
				}
			}
			z.drainOutput();
		}
		return deflater.finished() && pendingCount == 0 ? InflateState.Z_STREAM_END : InflateState.Z_OK;
	}

	int end() {
		deflater.end();
		pendingBuffer = null;
		return InflateState.Z_OK;
	}
}
