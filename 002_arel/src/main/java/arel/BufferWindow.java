/*
 * Pairs a ByteBuffer with start and end positions, which the constructor stores unchecked and only
 * the getters read back.
 */
package arel;

import java.nio.ByteBuffer;

public class BufferWindow {
    private ByteBuffer buffer;
    private int end;
    private int start;

    public BufferWindow(ByteBuffer buf, int start, int end) {
        this.end = end;
        this.buffer = buf;
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public ByteBuffer getBuffer() {
        return buffer;
    }

    public int getStart() {
        return start;
    }

}
