package arel;

/**
 * A piece (at most 512 bytes) of one encoded frame of a shared desktop: its sequence number (-200
 * ends the sharing), flags (1 key frame, 2 first piece, 4 last piece), the frame's number, the
 * count of whole frames sent before it, the time since the sharing began and the frame's size.
 */
public class FlaggedPacket extends PacketBuffer {
	private short sequence;
	private byte flags;
	private int frame;
	private int count;
	private int elapsed;
	private byte[] payload;
	private int width;
	private int height;

	public FlaggedPacket(short sequence, int type, byte flags, int frame, int count, int elapsed, byte[] payload,
			int width, int height) {
		super((short) type);
		this.sequence = sequence;
		this.flags = flags;
		this.frame = frame;
		this.count = count;
		this.elapsed = elapsed;
		this.payload = payload;
		this.width = width;
		this.height = height;
		try {
			valid = true;
			writeShort(sequence);
			writeByte(flags);
			writeInt(frame);
			writeInt(count);
			writeInt(elapsed);
			writeShort((short) width);
			writeShort((short) height);
			writeBytes(payload);
		} catch (Exception e) {
			valid = false;
		}
	}

	public short getSequence() {
		return sequence;
	}

	public int getCount() {
		return count;
	}

	public byte[] getPayload() {
		return payload;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public boolean isFlagOneSet() {
		return (flags & 1) != 0;
	}

	public boolean isFlagFourSet() {
		return (flags & 4) != 0;
	}

	public void release() {
		payload = null;
		clear();
	}
}
