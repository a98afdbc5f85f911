package arel;

/**
 * A piece of one encoded video frame as a recorded stream holds it (packet 203 of FileCacheStore, taken by
 * StreamVideoDecoder.addFrame): the frame's number, the piece's index, its time, the codec and frame size codes,
 * the key-frame and last-piece flags and the piece's bytes. Nothing in the tree writes this packet, so its
 * layout after the packet header is not known and the fields keep their defaults.
 */
public class Message2 extends PacketBuffer {
	private int frameNumber;
	private int chunkIndex;
	private long timestamp;
	private int codecType;
	private int sizeCode;
	private int keyFlag;
	private int lastFlag;
	private byte[] payload;

	public Message2(byte[] data) {
		super(data);
	}

	public int getFrameNumber() { return frameNumber; }
	public int getChunkIndex() { return chunkIndex; }
	public long getTimestamp() { return timestamp; }
	public int getCodecType() { return codecType; }
	public int getSizeCode() { return sizeCode; }
	public int getKeyFlag() { return keyFlag; }
	public int getLastFlag() { return lastFlag; }
	public byte[] getPayload() { return payload; }

	public void release() {
		payload = null;
		clear();
	}
}
