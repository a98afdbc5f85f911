/*
 * Packet holding a numeric code and a text, built either by parsing received bytes or by writing
 * both fields for sending as packet type 203. When parsing, the text may be split into kind,
 * subtitle and details fields. Otherwise kind stays 3. A parse or write failure clears valid
 * instead of throwing.
 */
package arel;

import arel.ui.JRFrame;

public class UserProfile extends PacketBuffer {

    private int code;
    private String text;
    private byte kind;
    private String subtitle;
    private String details;
    private boolean flag2;
    private String note;
    public boolean flag3;
    public static boolean debug;
    private static final String tag = "";

    public UserProfile(byte[] data) {
        super(data);
        code = 0;
        text = "";
        // Kind defaults to 3, the same value parsing assigns when the text yields no other kind.
        kind = 3;
        subtitle = "";
        details = "";
        flag2 = false;
        note = null;
        flag3 = false;
        parseFields();

    }

    /**
     * Builds an outgoing packet: defaults are set first, then code and text are overwritten and
     * written at once by sendFields.
     */
    public UserProfile(int value, String name) {
        super((short) 203);
        boolean debug = UserProfile.debug;
        code = 0;
        text = "";
        kind = 3;
        subtitle = "";
        details = "";
        flag2 = false;
        note = null;
        flag3 = false;
        code = value;
        text = name;
        sendFields();
        // When debug is set, each construction flips JRFrame.sBranchFlag.
        if (debug)
            JRFrame.sBranchFlag = !JRFrame.sBranchFlag;
    }

    public void setNote(String s) {
        note = s;
    }

    public String getNote() {
        return note;
    }

    public void setFlag(boolean flag) {
        flag2 = flag;
    }

    public boolean isFlag() {
        return flag2;
    }

    protected void parseFields() {
        boolean flag = debug;
        try {
            code = readInt();
            text = readUtf16String();
            if (!flag && text != null && text.indexOf("") != -1) {
                if (text.toLowerCase().indexOf(tag) != -1) {
                    details = text.substring(text.indexOf("") + 1, text
                            .indexOf(""));
                    kind = 3;
                    return;
                }
                String[] parts = text.split("");
                if (parts != null && parts.length > 0) {
                    // Reads parts 1 to 3 and skips part 0, so a split with fewer than four parts
                    // throws and the catch marks the packet invalid.
                    kind = Byte.parseByte(parts[1].trim());
                    subtitle = parts[2];
                    details = parts[3];
                }
                return;
            }
            kind = 3;
        } catch (Exception exception) {
            valid = false;
        }
    }

    public String getDetails() {
        return details;
    }

    /**
     * Writes only code and text; kind, subtitle, details, note and the flags are never sent.
     */
    protected void sendFields() {
        try {
            writeInt(code);
            writeString(text);
        } catch (Exception exception) {
            valid = false;
        }
    }

    public byte getKind() {
        return kind;
    }

    public int getCode() {
        return code;
    }

    public String getText() {
        return text;
    }
}
