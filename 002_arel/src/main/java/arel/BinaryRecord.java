/*
 * Reads one byte from the packet buffer as soon as the record is built; valid is set true first
 * and turns false if that read throws.
 */
package arel;

public class BinaryRecord extends PacketBuffer
{

    private byte value;

    public BinaryRecord(byte abyte0[])
    {
        super(abyte0);
        parse();
    }

    protected void parse()
    {
        try
        {
            valid = true;
            value = readByte();
            return;
        }
        catch(Exception exception)
        {
            valid = false;
        }
    }
}
