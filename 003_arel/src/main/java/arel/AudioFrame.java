package arel;

/**
 * One packet of the far end's speech as it comes in (part 003): the sender's timestamp in
 * milliseconds, the flags byte (one bit for each frame of the payload), and the payload, one or
 * more encoded 20 ms frames. The jitter buffer copies what it keeps and releases the packet.
 */
public class AudioFrame {
	private long timestamp;
	private byte flag;
	private byte[] payload;

	public AudioFrame(long timestamp, byte flag, byte[] payload) {
		this.timestamp = timestamp;
		this.flag = flag;
		this.payload = payload;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public byte getFlag() {
		return flag;
	}

	public byte[] getPayload() {
		return payload;
	}

	public void release() {
		payload = null;
	}
}
