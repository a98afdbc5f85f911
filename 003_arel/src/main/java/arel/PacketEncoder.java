/*
 * Frames a packet as a 5-byte header, followed by the packet buffer's bytes. The header holds a
 * 0x17 marker, the codec's bytes and the packet length as a big-endian short.
 */
package arel;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class PacketEncoder extends PacketBuilder {
	

	public PacketEncoder() {
	}
	
	public static byte[] encodePacket(PacketBuffer packet) {
		byte[] data = null;
		ByteBuffer buffer1 = null;
		ByteBuffer buffer2 = null;
		ByteBuffer intBuffer = null;
		ByteBuffer finalBuffer = null;
		try {
			// With a 2-byte codec output the header is exactly full (1 + 2 + 2); a longer output
			// overflows, and the method returns null.
			buffer1 = ByteBuffer.allocate(5);
			buffer1.put((byte)0x17);
			ByteBufferCodec codec = new ByteBufferCodec();
			buffer1.put(codec.encode().array());
			codec.clear();
			codec = null;
			intBuffer = ByteBuffer.allocate(2);
			intBuffer.putShort(packet.getLength());
			buffer1.put(intBuffer.array());
			intBuffer.position(0);
			intBuffer.putShort(packet.getLength());
			finalBuffer = ByteBuffer.allocate(packet.getLength());
			finalBuffer.order(ByteOrder.LITTLE_ENDIAN);
			finalBuffer.put(packet.getBuffer().array());
			// The total size is 5 plus the packet length: a 300-byte packet gives 305 bytes, with
			// length bytes 0x01 0x2C. A packet buffer longer than its stated length overflows and
			// yields null.
			data = new byte[5 + finalBuffer.limit()];
			System.arraycopy(buffer1.array(), 0, data, 0, buffer1.limit());
			System.arraycopy(finalBuffer.array(), 0, data, buffer1.limit(), finalBuffer.limit());
			finalBuffer.clear();
			finalBuffer = null;
			buffer1.clear();
			buffer1 = null;
			intBuffer.clear();
			intBuffer = null;
		} catch (Exception e) {
			e.printStackTrace();
			data = null;
		}
		return data;
	}
}
