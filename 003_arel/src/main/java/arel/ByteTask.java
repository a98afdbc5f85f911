/*
 * Parses a received buffer at construction: a char-sized value, then a byte array, with the
 * inherited flag recording whether both reads succeeded.
 */
package arel;

public class ByteTask extends PacketBuffer {
	
	private int value;
	private byte[] data;

	public ByteTask(byte[] buffer) {
		super(buffer);
		process();
	}
	
	protected void process() {
		
		try {
			// Set before the reads so that any exception can clear it; on failure value or data
			// may be left unset.
			flag=true;
			value=readChar();
			data=readBytes();
		} catch(Exception e) {
			flag=false;
		}
		
	}
	
	public int getValue() {
		return value;
	}
	
	public byte[] getData() {
		return data;
	}
	
}
