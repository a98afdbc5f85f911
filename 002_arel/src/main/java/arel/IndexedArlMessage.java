/*
 * Packet built with 113 passed to PacketBuffer, whose body is one int index written at
 * construction.
 */
package arel;

public class IndexedArlMessage extends PacketBuffer {
	private int index;
	
	public IndexedArlMessage(final int index) {
		super((short)113);
		this.index = index;
		this.initialize();
	}
	
	protected void initialize() {
		try {
			// valid is set before the write and cleared if the write throws.
			this.valid = true;
			this.writeInt(this.index);
		}
		catch (final Exception e) {
			this.valid = false;
		}
	}
	
}
