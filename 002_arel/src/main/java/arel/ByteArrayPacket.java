package arel;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** A UDP packet of a call's media connection: the session id, then the payload (little-endian). */
class ByteArrayPacket {
	private final int sessionId;
	private final byte[] payload;

	ByteArrayPacket(int sessionId, byte[] payload) {
		this.sessionId = sessionId;
		this.payload = payload == null ? new byte[0] : payload;
	}

	ByteBuffer toBuffer() {
		ByteBuffer b = ByteBuffer.allocate(4 + payload.length);
		b.order(ByteOrder.LITTLE_ENDIAN);
		b.putInt(sessionId);
		b.put(payload);
		b.flip();
		return b;
	}
}
