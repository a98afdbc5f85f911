package arel;

/**
 * The compressing side of an AudioStream, with zlib's return codes (0 done so far, 1 the end of
 * the stream, -2 the stream is not set up, -5 no progress possible) and flush modes (0 none,
 * 2 sync, 3 full, 4 finish): process compresses the stream's input into its output as far as the
 * output has room, keeping the rest for the next call. The zlib format is java.util.zip's.
 */
final class Deflater {
	private java.util.zip.Deflater deflater = null;
	private byte[] pending = new byte[8192];
	private int pendingOffset = 0;
	private int pendingCount = 0;

	Deflater() {
	}

	int init(AudioStream stream, int level) {
		deflater = new java.util.zip.Deflater(level >= 0 && level <= 9 ? level : java.util.zip.Deflater.DEFAULT_COMPRESSION);
		stream.checksum = 1;
		return 0;
	}

	int process(AudioStream stream, int flush) {
		if (deflater == null) {
			return -2;
		}
		boolean progress = false;
		if (stream.inputAvailable > 0) {
			byte[] input = new byte[stream.inputAvailable];
			System.arraycopy(stream.input, stream.inputPos, input, 0, input.length);
			stream.checksum = stream.crcTracker.update(stream.checksum, input, 0, input.length);
			stream.inputPos += input.length;
			stream.inputAvailable = 0;
			stream.totalRead += input.length;
			deflater.setInput(input);
			progress = true;
		}
		if (flush == 4) {
			deflater.finish();
		}
		int mode = flush == 2 ? java.util.zip.Deflater.SYNC_FLUSH
				: flush == 3 ? java.util.zip.Deflater.FULL_FLUSH : java.util.zip.Deflater.NO_FLUSH;
		while (true) {
			if (pendingCount > 0) {
				int n = Math.min(pendingCount, stream.outputAvailable);
				if (n > 0) {
					System.arraycopy(pending, pendingOffset, stream.output, stream.outputPos, n);
					stream.outputPos += n;
					stream.outputAvailable -= n;
					stream.totalWritten += n;
					pendingOffset += n;
					pendingCount -= n;
					progress = true;
				}
				if (pendingCount > 0) {
					return 0;
				}
			}
			if (deflater.finished()) {
				return 1;
			}
			int got = deflater.deflate(pending, 0, pending.length, mode);
			if (got == 0) {
				return progress ? 0 : -5;
			}
			pendingOffset = 0;
			pendingCount = got;
		}
	}

	int end(AudioStream stream) {
		if (deflater != null) {
			deflater.end();
			deflater = null;
		}
		return 0;
	}
}
