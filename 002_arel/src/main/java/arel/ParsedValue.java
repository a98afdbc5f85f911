/*
 * Packet that, once constructed, reads its raw bytes as a name, an int and a UTF-16 string, in
 * that order.
 */
package arel;

public class ParsedValue extends PacketBuffer {

    private String name;

    private int length3;

    private String value;

    private Object lock;

    private static final String LABELS[] = {
            "", ""
    };

    public ParsedValue(byte data[]) {
        super(data);
        lock = null;
        parse();
    }

    /**
     * valid is set before reading, so an exception from a short or malformed buffer leaves it
     * false and leaves the fields after the failing read unset.
     */
    protected void parse() {
        try {
            valid = true;
            name = readString(LABELS[1]);
            length3 = readInt();
            value = readUtf16String();
        } catch (Exception exception) {
            valid = false;
        }
    }

    @Override
    public String toString() {
        return (new StringBuilder()).append(LABELS[0]).append(name).append("").toString();
    }

    public String getName() {
        return name;
    }

    public int getLength3() {
        return length3;
    }

}
