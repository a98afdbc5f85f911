/*
 * Parses a fixed-order header from a byte array during construction and exposes some of the parsed
 * values through getters.
 */
package arel;

public class HeaderReader extends PacketBuffer {
	
	private int version;
	private byte flags;
	private byte mode;
	private int count;
	private int offset;
	private int length3;
	private int size;
	private int limit;
	private int checksum;
	private byte[] payload;
	private boolean closed = false;

	public HeaderReader(byte[] data) {
		super(data);
		parseFields();
	}
	
	protected void parseFields() {
		try {
		    // The inherited flag is raised before reading and lowered if any read throws, so it
		    // shows whether every field was read. Fields read before a failure keep their values,
		    // and the rest stay at their defaults.
		    flag = true;
			// The read order must match the writer's: int, byte, byte, int, char, int, char, char,
			// int, then a byte block.
			this.version = readInt();
			this.flags = readByte();
			this.mode = readByte();
			this.count = readInt();
			this.offset = readChar();
			this.length3 = readInt();
			this.size = readChar();
			this.limit = readChar();
			this.checksum = readInt();
			this.payload = readBytes();
		} catch (Exception e) {
		    flag = false;
		}
	}	
	
	
	public int getVersion() {
		return version;
	}
	public byte getFlags() {
		return flags;
	}
	public byte getMode() {
		return mode;
	}
	
	public int getCount() {
		return count;
	}
	public int getOffset() {
		return offset;
	}
	public int getLength3() {
		return length3;
	}
	public int getLimit() {
		return limit;
	}
}
