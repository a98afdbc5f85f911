package arel;

/**
 * The call's notice of who a participant is (opcode 203): his id, his name as shown, the kind of
 * his link and its code, and a flag; a recording keeps it as one text with the flag.
 */
public class IdCallEntry extends PacketBuffer {
    private boolean flag;
    private String text;
    private String note;
    private int kind;
    private int code;

    public IdCallEntry(byte bytes[]) {
        super(bytes);
        parseFields();
    }

    public IdCallEntry(boolean flag, String text) {
        super((short)203);
        this.flag = flag;
        this.text = text;
        writeFields();
    }

    protected void parseFields() {
        try {
            valid = true;
            text = readUtf16String();
            note = readUtf16String();
            kind = readInt();
            code = readInt();
            flag = readInt() != 0;
        }
        catch (Exception exception) {
            valid = false;
        }
    }

    protected void writeFields() {
        try {
            valid = true;
            writeString(text);
            writeInt(flag ? 1 : 0);
        }
        catch (Exception exception) {
            valid = false;
        }
    }

    public String getText() {
        return text;
    }

    public String getNote() {
        return note;
    }

    public int getKind() {
        return kind;
    }

    public int getCode() {
        return code;
    }

    public boolean isFlag() {
        return flag;
    }
}
