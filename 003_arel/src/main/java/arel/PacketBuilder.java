/*
 * Assembles a packet from one typeCode byte, the encoded payload and a two-byte big-endian
 * computeChecksum value, with subclasses supplying both hooks. Failures inside build are logged,
 * and the last packet, possibly null, is returned. After release the payload is null, so build
 * logs the failure and returns null.
 */
package arel;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class PacketBuilder {
	private byte type = 0;
    private ByteBufferCodec payload = null;
	private short[] checksum = new short[1];
	private int length = 5;
	private ByteBuffer packet = null;
	public static int instanceCount = 0;
	private static final String tag = "";
	public PacketBuilder() {
        payload = new ByteBufferCodec();
        if(Config2.enabled!=0)
		    PacketBuilder.instanceCount++;
	}
	private int checksum() {
		return computeChecksum();
	}
	public abstract byte typeCode();
	public abstract int computeChecksum();
	public ByteBuffer build() {
		try {
			if(packet!=null)
				packet.clear();

			ByteBuffer payload_ = payload.encode();
			// The size is 1 + payload limit + 2, so a 10-byte payload gives a 13-byte packet.
			packet = ByteBuffer.allocate(1+payload_.limit()+2);
			packet.put(this.typeCode());
			packet.put(payload_.array());

			ByteBuffer sb = ByteBuffer.allocate(2);
			sb.order(ByteOrder.BIG_ENDIAN);
			sb.putShort((short)this.checksum());
			packet.put(sb.array());
		} catch(Exception e) {
		    MediaManager.log(tag+e);
            e = null;
		}
		return packet;
	}
	public void release() {
		try {
			if(packet!=null) {
				packet.clear();
			}
			this.packet = null;
			this.checksum = null;
            if(payload!=null)
                payload.clear();
			payload = null;
			this.length = 0;
		} catch(Exception e) {}
	}
}
