/*
 * Builds packet type 114 carrying one int; a failed write marks it invalid.
 */
package arel;

public class IntMessage extends PacketBuffer {
	private int value;

	public IntMessage(int n) {
		super((short) 114);
		value = n;
		initPayload();
	}

	protected void initPayload() {
		try {
			valid = true;
			writeInt(value);
		}catch (Exception e) {
			valid = false;
		}
	}
}
