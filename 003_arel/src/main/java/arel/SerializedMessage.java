/*
 * Builds a message from five sub-blocks placed behind the 9-byte header of PacketBuilder2. The
 * constructor creates the blocks and fixes the count block to one short of 4 and the flag block to
 * one byte of 0. getPayloadLength sums their encoded sizes. build encodes each block and copies
 * the results into a new buffer of 9 bytes plus that length.
 */
package arel;

import java.nio.ByteBuffer;

public class SerializedMessage extends PacketBuilder2 {
    private ByteBufferCodec headerBlock;
    private IntArrayEncoder dataBlock;
    private RandomSeedBlock tailBlock;
    private ShortArrayBuffer countBlock;
    private PacketHeader flagBlock;
    private ByteBuffer buffer2;
    private static final String errorPrefix = "".intern();

    public SerializedMessage() {
        super();
        this.headerBlock = null;
        this.dataBlock = null;
        this.tailBlock = null;
        this.countBlock = null;
        this.flagBlock = null;
        this.buffer2 = null;
        int count = PacketBuilder.instances2;
        this.headerBlock = new ByteBufferCodec();
        this.dataBlock = new IntArrayEncoder();
        this.tailBlock = new RandomSeedBlock();
        this.countBlock = new ShortArrayBuffer();
        this.countBlock.allocate(((short) 1));
        this.countBlock.values[0] = 4;
        this.flagBlock = new PacketHeader();
        this.flagBlock.allocate(((byte) 1));
        this.flagBlock.values[0] = 0;
        // Config2.buildCount goes up only when PacketBuilder.instances2 was nonzero at
        // construction.
        if (count != 0) {
            int next = Config2.buildCount + 1;
            Config2.buildCount = next;
        }

    }

    @Override
    public byte checksum() {
        return 1;
    }

    @Override
    public int getPayloadLength() {
        return this.headerBlock.size() + this.dataBlock.size() + this.tailBlock.byteSize()
                + this.flagBlock.byteLength() + this.countBlock.byteLength();
    }

    @Override
    public ByteBuffer build() {
        try {
            ByteBuffer headerBuf = this.headerBlock.encode();
            ByteBuffer dataBuf = this.dataBlock.encode();
            ByteBuffer tailBuf = this.tailBlock.toByteBuffer();
            ByteBuffer countBuf = this.countBlock.toByteBuffer();
            ByteBuffer flagBuf = this.flagBlock.toByteBuffer();
            ByteBuffer header = super.build();
            if (this.buffer2 != null) {
                this.buffer2.clear();
            }

            // The buffer is exactly header plus payload, so blocks totalling 20 bytes give 29
            // bytes. Blocks are written as header, tail, data, count, flag, which is not their
            // field order, so a reader must follow this sequence.
            this.buffer2 = ByteBuffer.allocate(9 + this.getPayloadLength());
            byte[] headerData = new byte[9];
            // Each copy starts from position 0 of its source buffer, whatever position the encoder
            // left it at.
            header.position(0);
            header.get(headerData);
            this.buffer2.put(headerData);
            byte[] headerBytes = new byte[this.headerBlock.size()];
            headerBuf.position(0);
            headerBuf.get(headerBytes);
            this.buffer2.put(headerBytes);
            byte[] tailBytes = new byte[this.tailBlock.byteSize()];
            tailBuf.position(0);
            tailBuf.get(tailBytes);
            this.buffer2.put(tailBytes);
            byte[] dataBytes = new byte[this.dataBlock.size()];
            dataBuf.position(0);
            dataBuf.get(dataBytes);
            this.buffer2.put(dataBytes);
            byte[] countBytes = new byte[this.countBlock.byteLength()];
            countBuf.position(0);
            countBuf.get(countBytes);
            this.buffer2.put(countBytes);
            byte[] flagBytes = new byte[this.flagBlock.byteLength()];
            flagBuf.position(0);
            flagBuf.get(flagBytes);
            this.buffer2.put(flagBytes);
        } catch (Exception ex) {
            if (MediaManager.audioEnabled) {
                ex.printStackTrace();
            }

            MediaManager.log(SerializedMessage.errorPrefix + ex);
        }

        // The buffer is returned without a flip, with its position after the last byte. After a
        // failure it is null if no build has allocated one yet, or otherwise a partly filled
        // buffer.
        return this.buffer2;
    }
}
