/*
 * Packet builder that appends a 128-byte padding block after the base packet from
 * PacketBuilder2.build, reporting 0x10 as checksum and 128 as payload length. The padding starts
 * as zeros and repeats across builds until randomizePadding refills it.
 */
package arel;

import java.nio.ByteBuffer;
import java.util.Random;

public class RandomPaddedBuffer extends PacketBuilder2 {

    private byte[] padding = null;
    private ByteBuffer paddedBuffer = null;

    public RandomPaddedBuffer() {
        padding = new byte[128];
    }

    @Override
    public byte checksum() {
        return 0x10;
    }

    @Override
    public int getPayloadLength() {
        return 128;
    }

    @Override
    public ByteBuffer build() {
        try {
            ByteBuffer baseBuffer = super.build();

            if (paddedBuffer != null) {
                paddedBuffer.clear();
            }
            paddedBuffer = ByteBuffer.allocate(128);
            paddedBuffer.put(padding);

            // The result is sized from the base buffer's limit but receives its whole backing
            // array, so that array must not be longer than the limit.
            ByteBuffer result = ByteBuffer.allocate(baseBuffer.limit() + paddedBuffer.limit());
            result.put(baseBuffer.array());
            result.put(paddedBuffer.array());

            paddedBuffer = result;
        }
        catch(Exception e) {
        }
        // If building throws, whatever paddedBuffer holds at that point is returned, which is null
        // when the first build fails early.
        return paddedBuffer;
    }

    /**
     * Refills the same padding array in place, so only later builds carry the new bytes.
     */
    public void randomizePadding() {
        try {
            Random random = new Random();
            random.nextBytes(padding);
        }
        catch(Exception e) {
        }
    }
}
