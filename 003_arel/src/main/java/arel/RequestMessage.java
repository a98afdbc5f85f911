package arel;

/**
 * Message with flag 2 that wraps a PacketBuffer payload together with a size value.
 */
public class RequestMessage extends SerialState {
	public PacketBuffer payload = null;

	public RequestMessage(final PacketBuffer packetBuffer, final long size) {
		this.flag = 2;
		this.payload = packetBuffer;
		this.size = size;
	}
}
