/*
 * Builds a six-byte packet of type 20: the header bytes produced by the superclass build, then a
 * single body byte of 1. The checksum is the constant 1.
 */
package arel;

import java.nio.ByteBuffer;

public class EncodedPacket extends PacketBuilder {

    @Override
    public byte getTypeCode() {
        return 20;
    }

    private PacketHeader headerBuilder = null;
    private ByteBuffer buffer = null;

    public EncodedPacket() {
        headerBuilder = new PacketHeader();
    }

    @Override
    public int computeChecksum() {
        return 1;
    }

    @Override
    public ByteBuffer build() {
        try {
            ByteBuffer headerBuf = super.build();
            if (buffer != null) {
                buffer.clear();
            }
            // The size leaves room for a five-byte header plus the body byte. A longer header
            // overflows, the exception is printed, and the partly filled buffer is still returned.
            buffer = ByteBuffer.allocate(6);
            buffer.put(headerBuf.array());
            buffer.put((byte) 1);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return buffer;
    }
}
