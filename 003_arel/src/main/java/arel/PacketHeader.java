package arel;

import java.nio.ByteBuffer;

/**
 * A block of bytes of a media message (SerializedMessage's flags, EncodedPacket's header): its
 * length as a short, then the bytes; the byte counterpart of ShortArrayBuffer.
 */
class PacketHeader implements Callback2 {
	public byte[] values = null;
	private byte size = 0;
	private ByteBuffer buffer = null;

	public PacketHeader() {
	}

	public void clear() {
		this.values = null;
		this.size = 0;
	}

	public void allocate(byte count) {
		clear();
		if (count > 0) {
			this.size = count;
			this.values = new byte[count];
		}
	}

	public ByteBuffer toByteBuffer() {
		try {
			if (this.buffer != null) {
				this.buffer.clear();
			}
			this.buffer = ByteBuffer.allocate(this.size + 2);
			this.buffer.putShort(this.size);
			for (int j = 0; j < this.size; j++) {
				this.buffer.put(this.values[j]);
			}
		} catch (Exception e) {
			MediaManager.log("" + e);
		}
		return this.buffer;
	}

	public int byteLength() {
		return this.size + 2;
	}
}
