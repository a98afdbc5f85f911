package arel;

/**
 * The uncompressing side of an AudioStream, with zlib's return codes (0 done so far, 1 the end of
 * the stream, 2 a dictionary is needed, -2 the stream is not set up, -3 bad data, -5 no progress
 * possible): process takes the stream's input and inflates into the pending buffer, which the
 * stream drains into its output as far as the output has room. A negative window size means raw
 * deflate data (rawMode 1), without zlib's header and checksum. The zlib format is java.util.zip's.
 */
final class Inflater {
	/** The inflated bytes not yet in the stream's output. */
	byte[] pendingBuffer = null;
	int pendingOffset = 0;
	int pendingCount = 0;
	int rawMode = 0;

	private java.util.zip.Inflater inflater = null;

	Inflater() {
	}

	int init(AudioStream stream, int windowBits, int allocated) {
		rawMode = windowBits < 0 ? 1 : 0;
		inflater = new java.util.zip.Inflater(rawMode == 1);
		pendingBuffer = new byte[8192];
		stream.checksum = 1;
		return 0;
	}

	int process(AudioStream stream, int flush) {
		if (inflater == null) {
			return -2;
		}
		boolean progress = false;
		if (stream.inputAvailable > 0) {
			byte[] input = new byte[stream.inputAvailable];
			int n = stream.read(input, 0, input.length);
			inflater.setInput(input, 0, n);
			progress = true;
		}
		try {
			while (true) {
				if (pendingCount > 0) {
					int before = stream.outputAvailable;
					stream.drainOutput();
					if (stream.outputAvailable != before) {
						progress = true;
					}
					if (pendingCount > 0) {
						return 0;
					}
				}
				if (inflater.finished()) {
					return 1;
				}
				int got = inflater.inflate(pendingBuffer, 0, pendingBuffer.length);
				if (got == 0) {
					if (inflater.needsDictionary()) {
						return 2;
					}
					return progress ? 0 : -5;
				}
				pendingOffset = 0;
				pendingCount = got;
			}
		} catch (java.util.zip.DataFormatException e) {
			return -3;
		}
	}

	int end() {
		if (inflater != null) {
			inflater.end();
			inflater = null;
		}
		return 0;
	}
}
