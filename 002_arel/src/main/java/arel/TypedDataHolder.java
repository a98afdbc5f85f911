package arel;

public class TypedDataHolder extends PayloadHolder {
    public PacketBuffer getTyped() {
        return (PacketBuffer) getPayload();
    }
}
