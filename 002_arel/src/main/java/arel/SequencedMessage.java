/*
 * Parses a packet body as an unsigned short sequence, a UTF-16 label and an unsigned short total;
 * valid is false if any read fails.
 */
package arel;

public class SequencedMessage extends PacketBuffer {
	private int sequence;
	private String label;
	private int total;
	
	public SequencedMessage(byte[] b) {
		super(b);
		parseFields();
	}
	
	protected void parseFields() {
		try {
			valid = true;
			sequence = readUnsignedShort();
			label = readUtf16String();
			total = readUnsignedShort();
		} catch (Exception e) { 
			valid = false;
		}
	}
	
	public int getSequence() {
		return sequence;
	}
}
