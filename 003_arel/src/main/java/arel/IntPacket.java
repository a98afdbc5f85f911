/*
 * Reads one int from the given bytes at construction; flag is true when that read worked, and
 * getValue returns the int, or zero after a failed read.
 */
package arel;

public class IntPacket extends PacketBuffer {
    private int length4;
    public IntPacket(byte[] data) {
        super(data);
        readValue();
    }

    protected void readValue() {
        try {
            super.flag = true;
            length4 = super.readInt();
            return;
        } catch(Exception ex) {
            super.flag = false;
            return;
        }
    }
    public int getValue() {
        return length4;
    }
}
