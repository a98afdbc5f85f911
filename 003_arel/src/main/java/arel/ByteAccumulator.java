package arel;

import java.io.ByteArrayOutputStream;

/** Collects the bytes {@link ByteCompressor} decompresses, a piece at a time. */
class ByteAccumulator {

	private ByteArrayOutputStream mBytes = new ByteArrayOutputStream();

	/** Adds the first {@code count} bytes of the buffer. */
	void append(byte[] buffer, int count) {
		mBytes.write(buffer, 0, count);
	}

	byte[] toByteArray() {
		return mBytes.toByteArray();
	}

	/** Lets the bytes go. */
	void dispose() {
		mBytes = new ByteArrayOutputStream();
	}
}
