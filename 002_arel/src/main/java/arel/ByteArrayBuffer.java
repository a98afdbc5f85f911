/*
 * A ByteArrayOutputStream whose toByteArray returns the live backing array rather than a copy, and
 * whose clearBuffer replaces storage with one byte.
 */
package arel;

import java.io.ByteArrayOutputStream;

class ByteArrayBuffer extends ByteArrayOutputStream {
	public ByteArrayBuffer() {
	}
	public ByteArrayBuffer(final int n) {
		super(n);
	}
	@Override
	public synchronized byte[] toByteArray() {
		// The returned array can be longer than count, and later writes to this stream change it.
		return this.buf;
	}
	public void clearBuffer() {
		if (RandomAccessStreamHandler.callCount == 0 && null == this.buf) {
			return;
		}
		// count becomes 1, not 0, so the single new byte counts as written content.
		this.count = 1;
		this.buf = new byte[1];
	}
}
