/*
 * BaseRecord subclass whose no-argument constructor passes 16 to the base class and whose other
 * constructor forwards a string and a ByteBuffer.
 */
package arel;

import java.nio.ByteBuffer;

public class BufferedRecord extends BaseRecord {
    public BufferedRecord() {
        super(16);
    }

    public BufferedRecord(final String s, final ByteBuffer byteBuffer) {
        super(s, byteBuffer);
    }
}
