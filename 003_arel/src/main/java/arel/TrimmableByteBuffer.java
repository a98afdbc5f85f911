/*
 * A ByteArrayOutputStream whose toByteArray returns the internal array itself, including capacity
 * past the written count. trimBuffer replaces a non-null buffer with a one-byte array and sets the
 * count to one.
 */
package arel;

import java.io.ByteArrayOutputStream;

class TrimmableByteBuffer extends ByteArrayOutputStream {

    public TrimmableByteBuffer() {
        super();
    }

    public TrimmableByteBuffer(int size) {
        super(size);
    }

    @Override
    public synchronized byte[] toByteArray() {
        return this.buf;
    }

    public void trimBuffer() {
        if (this.buf != null) {
            this.count = 1;
            this.buf = new byte[1];
        }
    }
}
