/*
 * A PacketBuffer record that reads a name, a size and a tag from its packet at construction and
 * shows itself as a fixed prefix plus its name. The inherited flag tells whether parsing finished.
 */
package arel;

public class NamedRecord extends PacketBuffer {
    private String name;
    private int size;
    private String tag;
    private Object payload = null;
    private static final String prefix;
    public NamedRecord(byte[] packet) {
        super(packet);
        parseFields();
    }

    /**
     * Fields are read in a fixed order: string, int, string. The flag is set true first and false
     * if any read throws, and fields read before the failure keep their values.
     */
    protected void parseFields() {
        try {
            this.flag = true;
            this.name = readString();
            this.size = readInt();
            this.tag = readString();
        } catch(Exception e) {
            this.flag = false;
        }
    }

    @Override
    public String toString() {
        // The prefix comes from the static initializer; a name that failed to parse shows as
        // "null".
        return prefix + name + "";
    }

    public String getName() {
        return this.name;
    }

    static {
        // Each char is XORed with one of five key values, chosen by its position modulo 5, and the
        // result is interned as the prefix.
        String obf = "";
        char[] chars = obf.toCharArray();
        int keyIndex = 0;
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (chars[i] ^ switch (keyIndex++ % 5) {
                case 0 -> 56;
                case 1 -> 54;
                case 2 -> 51;
                case 3 -> 68;
                default -> 112;
            });
        }
        prefix = new String(chars).intern();
    }

    public int getSize() {
        return this.size;
    }
}
