package arel;

import java.nio.ByteBuffer;

/**
 * Holds an array of shorts and writes it into a ByteBuffer headed by its byte length, which
 * byteLength also reports. allocate must run before toByteBuffer for any values to be written.
 * clear drops the array and sets the size to zero.
 */
class ShortArrayBuffer implements Callback2 {
	public short[] values = null;
	private short size = 0;
	private ByteBuffer buffer = null;
	private static final String strings;

	public ShortArrayBuffer() {
	}

	public void clear() {
		if (this.values != null) {
			this.values = null;
		}
		this.size = 0;
	}

	/**
	 * A zero or negative count leaves the buffer empty with size 0.
	 */
	public void allocate(short count) {
		clear();
		if (count > 0) {
			this.size = count;
			this.values = new short[count];
		}
	}

	public ByteBuffer toByteBuffer() {
		int guard = PacketBuilder.instances2;
		try {
			if (this.buffer != null) {
				this.buffer.clear();
			}
			// Each call allocates a new buffer. Example: 3 values give 8 bytes, a length short of
			// 6 followed by the three values.
			this.buffer = ByteBuffer.allocate(this.size * 2 + 2);
			this.buffer.putShort((short) (this.size * 2));
			for (int j = 0; j < this.size; j++) {
				this.buffer.putShort(this.values[j]);
				if (guard != 0) {
					break;
				}
			}
		} catch (Exception e) {
			// Errors are logged, and the buffer, possibly only partly filled, is still returned.
			MediaManager.log(strings + e);
		}
		return this.buffer;
	}

	public int byteLength() {
		return this.size * 2 + 2;
	}

	static {
		// decode the obfuscated message with a 5-character XOR key
		char[] chars = "".toCharArray();
		int index = 0;
		while (index < chars.length) {
			chars[index] = (char) (chars[index] ^ ((index % 5 == 0) ? 'M' : (index % 5 == 1) ? 'd' : (index % 5 == 2) ? 'd' : (index % 5 == 3) ? 'u' : 'H'));
			index++;
		}
		strings = new String(chars).intern();
	}
}
