/*
 * Holds a two-byte header, 3 then 0 by default, and converts it to and from a ByteBuffer.
 */
package arel;

import java.nio.ByteBuffer;

public class TwoByteMessage implements MarkerListener {
	public byte[] header = new byte[2];
	private ByteBuffer buffer = null;

	public TwoByteMessage() {
		header[0] = 0x3;
		header[1] = 0x0;
	}

	public ByteBuffer encode() {
		try {
			if (buffer != null) {
				buffer.clear();
			}
			// A new buffer on each call; it is returned at position 2, so readers flip it first.
			buffer = ByteBuffer.allocate(2);

			buffer.put(header[0]);
			buffer.put(header[1]);
		} catch (Exception e) {
		}
		return buffer;
	}

	public void decode(ByteBuffer b) {
		try {
			header = new byte[2];
			header[0] = b.get();
			header[1] = b.get();
		} catch (Exception e) {
		}
	}

	public int size() {
		return 2;
	}

	public void clear() {
		try {
			// After this, encode returns an empty buffer, because reading the header throws.
			header = null;
			if (buffer != null) {
				buffer.clear();
			}
			buffer = null;
		} catch (Exception e) {
		}
	}
}
