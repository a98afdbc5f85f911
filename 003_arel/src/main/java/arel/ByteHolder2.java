/*
 * Holds one byte set at construction and exposes it read-only.
 */
package arel;

class ByteHolder2 {
    private byte value = 0;
    public ByteHolder2(byte b) { value = b; }
    public final byte getValue() { return value; }
}
