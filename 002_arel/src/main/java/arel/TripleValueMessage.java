/*
 * Builds packet type 122 whose payload is an int, a short and an int, written in that order; a
 * failed write marks it invalid.
 */
package arel;

public class TripleValueMessage extends PacketBuffer {
	private int first;
	private int second;
	private int third;

	public TripleValueMessage(int first, short second, int third) {
		super((short) 122);
		this.first = first;
		this.second = second;
		this.third = third;
		initPayload();
	}

	protected void initPayload() {
		try {
			valid = true;
			writeInt(first);
			writeShort((short) second);
			writeInt(third);
		}catch (Exception localException) {
			valid = false;
		}
	}
}
