/*
 * Reads and writes four header fields in a fixed order through the base buffer: an unsigned 16-bit
 * sequence, an unsigned 16-bit length, a status byte and an unsigned 32-bit timestamp. Both
 * readFields and writeFields set the inherited valid flag to true first, then to false if any step
 * throws.
 */
package arel;

@SuppressWarnings("unused")
public class PacketHeader2
	extends PacketBuffer
{
	private int sequence;

	private int length2;
	
	private byte status;
	
	private long timestamp;
	
	public PacketHeader2(byte[] packet) {
		super(packet);
	}

	public PacketHeader2(short command,
                    short sequence,
                    short length2,
                    byte status,
                    int timestamp)
	{
		super(command);
		this.sequence = sequence;
		this.length2 = length2;
		this.status = status;
		this.timestamp = timestamp;
	}

	/**
	 * Parses all four fields on each call, not only the sequence.
	 */
	public int readSequence()
	{
		readFields();
		return sequence;
	}

	protected void readFields()
	{
		try {
			valid = true;
			sequence = readUnsignedShort();
			length2 = readUnsignedShort();
			status = readByte();
			// Masking with 0xFFFFFFFFL keeps the 32 bits unsigned, so an int of -1 becomes
			// 4294967295.
			timestamp = readInt() & 0xFFFFFFFFL;
		} catch (Exception e) {
			valid = false;
		}
	}
	
	protected void writeFields()
	{
		try {
			valid = true;
			// The casts keep the low 16 and 32 bits, the reverse of the unsigned reads.
			writeShort((short)sequence);
			writeShort((short)length2);
			writeByte(status);
			writeInt((int)timestamp);
		} catch (Exception e) {
			valid = false;
		}		
	}	
	
	public int getSequence() {
		return sequence;
	}

	public int getLength2() {
		return length2;
	}

	public byte getStatus() {
		return status;
	}

	public long getTimestamp() {
		return timestamp;
	}
}
