/*
 * Packet of kind 108 that carries two ints and a short, written in that order by encodeFields
 * during construction.
 */
package arel;

public class SizedMessage extends PacketBuffer
{
    private int offsetX;
    private int offsetY;
    private int flags;
    
    public SizedMessage(final int n, final int n2, final short n3) {
        super((short)108);
        this.offsetX = n;
        this.offsetY = n2;
        this.flags = n3;
        this.encodeFields();
    }
    
    protected void encodeFields() {
        try {
            // valid is set before writing and cleared if any write throws, so a partly written
            // message is marked invalid.
            valid = true;
            this.writeInt(this.offsetX);
            this.writeInt(this.offsetY);
            this.writeShort((short)this.flags);
        }
        catch (Exception ex) {
            valid = false;
        }
    }
    
    public int getOffsetY() {
        return this.offsetY;
    }
}
