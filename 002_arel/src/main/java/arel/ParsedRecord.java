/*
 * Decodes a packet as a UTF-16 string followed by two ints, read in that order while the record is
 * built. The fields get "", 0 and 0 before parse runs, so if a read throws, valid becomes false
 * and any field not yet read keeps its default.
 */
package arel;

public class ParsedRecord extends PacketBuffer
{

    private int primaryValue;
    private int secondaryValue;
    private String text;

    public ParsedRecord(byte abyte0[])
    {
        super(abyte0);
        primaryValue = 0;
        secondaryValue = 0;
        text = "";
        parse();
    }

    protected void parse()
    {
        try
        {
            text = readUtf16String();
            primaryValue = readInt();
            secondaryValue = readInt();
            return;
        }
        catch(Exception exception)
        {
            // valid is only cleared here and never set true, so on success it keeps whatever
            // PacketBuffer gave it.
            valid = false;
        }
    }

    public int getPrimaryValue()
    {
        return primaryValue;
    }

    public int getSecondaryValue()
    {
        return secondaryValue;
    }

    public String getText()
    {
        return text;
    }
}
