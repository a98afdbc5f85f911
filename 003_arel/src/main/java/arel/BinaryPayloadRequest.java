/*
 * Builds a packet with code 106 whose body is an int followed by a byte array, and marks itself
 * invalid if either write throws.
 */
package arel;

public class BinaryPayloadRequest extends PacketBuffer {

    private int value;
    private byte[] data;

    public BinaryPayloadRequest(int value, byte[] data) {
        super((short) 106);
        this.value = value;
        this.data = data;
        init();
    }

    protected void init() {
        try {
            valid = true;
            writeInt(value);
            writeBytes(data);

        } catch (Exception e) {
            valid = false;
        }
    }

}
