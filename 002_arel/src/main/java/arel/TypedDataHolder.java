/*
 * Pairs a type byte with a payload through BaseResult; getTyped casts that payload to
 * PacketBuffer.
 */
package arel;

public class TypedDataHolder extends BaseResult {
    public TypedDataHolder(byte type, Object payload) {
        super(type, payload);
    }

    public PacketBuffer getTyped() {
        return (PacketBuffer) getPayload();
    }
}
