package arel;

import java.nio.ByteBuffer;

/** A block of ints of a media message (SerializedMessage's data): their byte length as a short, then the ints. */
class IntArrayEncoder {
	public int[] values = null;
	private ByteBuffer buffer = null;

	public IntArrayEncoder() {
	}

	public ByteBuffer encode() {
		try {
			int count = this.values == null ? 0 : this.values.length;
			if (this.buffer != null) {
				this.buffer.clear();
			}
			this.buffer = ByteBuffer.allocate(size());
			this.buffer.putShort((short) (count * 4));
			for (int j = 0; j < count; j++) {
				this.buffer.putInt(this.values[j]);
			}
		} catch (Exception e) {
			MediaManager.log("" + e);
		}
		return this.buffer;
	}

	public int size() {
		return (this.values == null ? 0 : this.values.length * 4) + 2;
	}
}
