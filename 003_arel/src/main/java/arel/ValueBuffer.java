/*
 * Reads one int from the given bytes on construction; if that fails the inherited flag is cleared
 * and getValue returns 0.
 */
package arel;

public class ValueBuffer extends PacketBuffer {
    private int value = 0;

    public ValueBuffer(byte[] d) {
        super(d);
        load();
    }

    protected void load() {
        try {
            value = readInt();
        }
        catch(Exception e) {
            flag = false;
        }
    }


    public int getValue() {
        return value;
    }


}
