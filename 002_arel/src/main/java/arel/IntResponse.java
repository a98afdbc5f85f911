/*
 * Decodes a packet body as a single int at construction; if the read throws, valid becomes false
 * and value stays 0.
 */
package arel;

public class IntResponse extends PacketBuffer {
    private int value;

    public IntResponse(byte bytes[]) {
        super(bytes);
        value = 0;
        parseFields();
    }

    protected void parseFields() {
        try {
            value = readInt();
        }
        catch (Exception exception) {
            valid = false;
        }
    }

    public int getValue() {
        return value;
    }
}
