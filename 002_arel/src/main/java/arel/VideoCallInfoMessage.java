package arel;

/**
 * A video-call info packet layered on PacketHeader2. One constructor takes header values plus
 * codec, width, height, frame rate, bit rate, key-frame interval and payload, and serializes them
 * through writeFields. The other parses a received array through readFields. After the header, the
 * body is a codec byte, width and height bytes, three 16-bit values and a short-length-prefixed
 * payload, and readFields must consume exactly what writeFields produces. valid reports whether
 * the last read or write got through every field.
 */
public class VideoCallInfoMessage extends PacketHeader2 {
	private byte codec;
	private int width;
	private int height;
	private int frameRate;
	private int bitRate;
	private int keyFrameInterval;
	private byte[] payload;
	private VideoCallInfoMessage parentMessage;
	private static final String[] labels;
	static {
		final String[] decoded = new String[4];
		char[] cs = "".toCharArray();
		for(int i = 0, l = cs.length; i < l; i++)
			cs[i] = (char)(cs[i] ^ xorKey(i));
		decoded[0] = new String(cs).intern();
		cs = "".toCharArray();
		for(int i = 0, l = cs.length; i < l; i++)
			cs[i] = (char)(cs[i] ^ xorKey(i));
		decoded[1] = new String(cs).intern();
		cs = "".toCharArray();
		for(int i = 0, l = cs.length; i < l; i++)
			cs[i] = (char)(cs[i] ^ xorKey(i));
		decoded[2] = new String(cs).intern();
		cs = "".toCharArray();
		for(int i = 0, l = cs.length; i < l; i++)
			cs[i] = (char)(cs[i] ^ xorKey(i));
		decoded[3] = new String(cs).intern();
		labels = decoded;
	}
	private static int xorKey(final int i) {
		switch (i % 5) {
		case 0:
			return 41;
		case 1:
			return 65;
		case 2:
			return 52;
		case 3:
			return 8;
		default:
			return 56;
		}
	}
	/**
	 * width and height arrive as signed bytes and widen with sign extension, so (byte) 200 is
	 * stored as -56. writeFields casts them back, so the byte written is unchanged.
	 */
	public VideoCallInfoMessage(final short length, final short length2, final short timestamp, final byte b, final int n, final byte codec, final byte width, final byte height, final int frameRate, final int bitRate, final int keyFrameInterval, final byte[] payload) {
		super(length, length2, timestamp, b, n);
		this.codec = 0;
		this.width = -1;
		this.height = -1;
		this.frameRate = -1;
		this.bitRate = -1;
		this.keyFrameInterval = -1;
		this.payload = null;
		this.parentMessage = null;
		this.codec = codec;
		this.width = width;
		this.height = height;
		this.frameRate = frameRate;
		this.bitRate = bitRate;
		this.keyFrameInterval = keyFrameInterval;
		this.payload = payload;
		this.writeFields();
	}
	public VideoCallInfoMessage(final byte[] array) {
		super(array);
		this.codec = 0;
		this.width = -1;
		this.height = -1;
		this.frameRate = -1;
		this.bitRate = -1;
		this.keyFrameInterval = -1;
		this.payload = null;
		this.parentMessage = null;
		// If parsing fails partway, the fields after the failure keep these -1 and null values.
		this.readFields();
	}
	public byte getCodec() {
		return this.codec;
	}
	public int getWidth() {
		return this.width;
	}
	public int getHeight() {
		return this.height;
	}
	public int getBitRate() {
		return this.bitRate;
	}
	public int getKeyFrameInterval() {
		return this.keyFrameInterval;
	}
	public byte[] getPayload() {
		return this.payload;
	}
	@Override
	protected void readFields() {
		super.readFields();
		try {
			// valid is set first and cleared on any exception, so a truncated body leaves it false
			// with the earlier fields already filled.
			this.valid = true;
			this.codec = this.readByte();
			this.width = this.readUnsignedByte2();
			this.height = this.readUnsignedByte2();
			this.frameRate = this.readUnsignedShort();
			this.bitRate = this.readUnsignedShort();
			this.keyFrameInterval = this.readUnsignedShort();
			// readBytes catches its own errors, so a bad payload leaves valid true with payload
			// null.
			this.payload = this.readBytes();
		}
		catch (final Exception e) {
			this.valid = false;
			e.printStackTrace();
		}
	}
	@Override
	protected final byte[] readBytes() {
		try {
			// The length prefix is a signed short. A value of 32768 or more reads as negative, new
			// byte[] throws, and null is returned, as for any other read failure here.
			final byte[] array = new byte[this.buffer.getShort()];
			this.buffer.get(array);
			return array;
		}
		catch (final Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	@Override
	protected void writeFields() {
		super.writeFields();
		try {
			// valid stays false until every field is written, so a failure anywhere leaves it
			// false.
			this.valid = false;
			this.writeByte(this.codec);
			this.writeByte((byte)this.width);
			this.writeByte((byte)this.height);
			// The short cast keeps the low 16 bits; a frame rate of 70000 is written as 4464, and
			// the same holds for bit rate and key-frame interval.
			this.writeChar((int)(short)this.frameRate);
			this.writeChar((int)(short)this.bitRate);
			this.writeChar((int)(short)this.keyFrameInterval);
			this.writeBytes(this.payload);	
			this.valid = true;
		}
		catch (final Exception e) {
			this.valid = false;
		}
	}
	@Override
	public String toString() {
		// Combines labels entries with the header's sequence, length2 and timestamp and this
		// message's codec.
		return VideoCallInfoMessage.labels[2] + this.getSequence() + VideoCallInfoMessage.labels[1] + this.getLength2() + VideoCallInfoMessage.labels[3] + this.getTimestamp() + VideoCallInfoMessage.labels[0] + this.getCodec();
	}
}
