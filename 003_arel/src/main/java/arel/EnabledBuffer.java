/*
 * A PacketBuffer whose constructor sets the inherited flag to true once the superclass has taken
 * the data.
 */
package arel;

public class EnabledBuffer extends PacketBuffer {

	public EnabledBuffer(byte[] data) {
		super(data);
		markEnabled();
	}

	protected void markEnabled() {
		flag = true;
	}
}
