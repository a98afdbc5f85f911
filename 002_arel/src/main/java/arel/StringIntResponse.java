/*
 * Packet holding a UTF-16 string and an int. It is either parsed from received bytes or built from
 * a name and a count, passing 103 to PacketBuffer, and then written at once. valid records whether
 * the last read or write succeeded.
 */
package arel;

public class StringIntResponse extends PacketBuffer {
    private String name;
    private int count;

    public StringIntResponse(byte bytes[]) {
        super(bytes);
        parseFields();
    }

    public StringIntResponse(String s, int i) {
        super((short)103);
        name = s;
        count = i;
        writeFields();
    }

    /**
     * Fields are read in the order writeFields writes them, name then count; valid is set to true
     * first, so an exception from either read leaves it false.
     */
    protected void parseFields() {
        try {
            valid = true;
            name = readUtf16String();
            count = readInt();
        }
        catch (Exception exception) {
            valid = false;
        }
    }

    protected void writeFields() {
        try {
            valid = true;
            writeString(name);
            writeInt(count);
        }
        catch (Exception exception) {
            valid = false;
        }
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }
}
