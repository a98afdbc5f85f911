/*
 * Bundles a ByteBuffer with a start offset and a length so one region of the buffer travels as a
 * single value.
 */
package arel;

import java.nio.ByteBuffer;

public class ByteSlice {
    /**
     * The buffer reference is stored as given, and start and length are not checked against its
     * limits.
     */
    public ByteSlice(ByteBuffer p_buffer, int p_start, int p_length) {
        length = p_length;
        buffer = p_buffer;
        start = p_start;
    }

    public int getLength() {
        return length;
    }

    public ByteBuffer getBuffer() {
        return buffer;
    }

    public int getStart() {
        return start;
    }

    private ByteBuffer buffer;
    private int start;
    private int length;
}
