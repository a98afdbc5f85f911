/*
 * Abstract packet builder for type code 22 that appends a trailer to the bytes from
 * PacketBuilder.build. Subclasses supply a checksum byte and a payload length. build copies the
 * base buffer into a new one, adds the checksum byte, then adds the payload length as three
 * big-endian bytes. The new buffer is kept in a field and returned, so each call replaces the
 * previous one.
 */
package arel;

import java.nio.ByteBuffer;

public abstract class PacketBuilder2 extends PacketBuilder
{
    private int lengthFieldSize;
    private ByteBuffer buffer;
    private byte type2;
    private static final String logPrefix;
    
    static {
        final char[] chars = "".toCharArray();
        final int length = chars.length;
        int i = 0;
        // XOR-decodes the literal with a five-value repeating key
        while (i < length) {
            final int key;
            switch (i % 5) {
                case 0: {
                    key = 26;
                    break;
                }
                case 1: {
                    key = 106;
                    break;
                }
                case 2: {
                    key = 78;
                    break;
                }
                case 3: {
                    key = 95;
                    break;
                }
                default: {
                    key = 36;
                    break;
                }
            }
            chars[i] = (char)(chars[i] ^ key);
            ++i;
        }
        logPrefix = new String(chars).intern();
    }
    
    public PacketBuilder2() {
        super();
        this.lengthFieldSize = 4;
        this.buffer = null;
        this.type2 = 0;
    }
    
    @Override
    public byte getTypeCode() {
        return 22;
    }
    
    public abstract byte checksum();
    
    public abstract int getPayloadLength();
    
    @Override
    public int computeChecksum() {
        // Returns the payload length plus 4; a payload of 10 gives 14.
        return this.getPayloadLength() + 4;
    }
    
    @Override
    public ByteBuffer build() {
        try {
            final ByteBuffer build;
            final ByteBuffer buffer = build = super.build();
            if (this.buffer != null) {
                this.buffer.clear();
            }
            (this.buffer = ByteBuffer.allocate(buffer.limit() + 1 + 3)).put(build.array());
            this.buffer.put(this.checksum());
            final ByteBuffer allocate;
            final ByteBuffer byteBuffer = allocate = ByteBuffer.allocate(4);
            // Writing the length as a big-endian int and keeping bytes 1 to 3 drops the high byte,
            // so only the low 24 bits are sent; 70000 (0x011170) gives bytes 0x01, 0x11, 0x70.
            allocate.putInt(this.getPayloadLength());
            this.buffer.put(byteBuffer.get(1));
            this.buffer.put(byteBuffer.get(2));
            this.buffer.put(byteBuffer.get(3));
        }
        catch (Exception ex) {
            // On failure the error is logged and the field is returned as it stands: partly
            // filled, or the earlier or null buffer if allocation never happened.
            MediaManager.log(PacketBuilder2.logPrefix + ex);
        }
        return this.buffer;
    }
}
