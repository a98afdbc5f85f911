package arel;

/** The call's notice that a user took part in it (opcode 102): the user's name. */
public class UserCallEntry extends PacketBuffer {
    private String name;

    public UserCallEntry(byte bytes[]) {
        super(bytes);
        parseFields();
    }

    public UserCallEntry(String name) {
        super((short)102);
        this.name = name;
        writeFields();
    }

    protected void parseFields() {
        try {
            valid = true;
            name = readUtf16String();
        }
        catch (Exception exception) {
            valid = false;
        }
    }

    protected void writeFields() {
        try {
            valid = true;
            writeString(name);
        }
        catch (Exception exception) {
            valid = false;
        }
    }

    public String getName() {
        return name;
    }
}
