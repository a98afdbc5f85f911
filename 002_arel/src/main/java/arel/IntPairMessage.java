/*
 * Builds a packet of type 118 holding two ints, written in order at construction; valid is cleared
 * if writing fails.
 */
package arel;

public class IntPairMessage extends PacketBuffer { 
    private int first;
    private int second;
    
    public IntPairMessage(int first, int second) {
        super((short)118);
        this.first = first;
        this.second = second;
        buildFields();
    }

    protected void buildFields() {
        try {
            valid = true;
            writeInt(first);
            writeInt(second);
        } catch (Exception e) { 
            valid = false;
        }
    }
}
