/*
 * Holds a one-byte type code and an opaque payload, both fixed at construction; anyone can read
 * the type, but only subclasses can read the payload.
 */
package arel;

public class BaseResult implements Payload {
    public static boolean enabled = false;
    private byte type;
    private Object payload;

    protected BaseResult() {
        this((byte)0, null);
    }

    public BaseResult(byte type, Object payload) {
        this.type = 0;
        this.payload = null;
        this.type = type;
        this.payload = payload;
    }

    public final byte getType() {
        return type;
    }

    protected final Object getPayload() {
        return payload;
    }
}
