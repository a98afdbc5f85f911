/*
 * Builds a chat message whose XML text announces the closing of a multi-user chat, and keeps the
 * chat id for later lookup. The constructor passes 5 and the sender to JabberChatMessage. It then
 * fills the inherited mMessageXml by splicing the chat name, sender and chat id between fixed text
 * pieces that a static block prepares once. clear() lets the superclass reset its state and then
 * drops the chat id.
 */
package arel;

public class CloseMultiChat
extends JabberChatMessage {

    /**
     * Set only by the constructor and nulled by clear(), so getChatId() returns null after a
     * clear.
     */
    private String mChatId = null;
    private static final String[] lookupStrings;

    // strings are stored XOR-encoded with a five-value key
    static {
        // Each of the four entries comes from the same loop: character n is XORed with the key
        // chosen by n % 5, so positions 0 and 5 share a key, and the result is interned. Entries
        // are filled in index order, which differs from the order in which the constructor splices
        // them.
        String[] strings = new String[4];
        char[] chars = "".toCharArray();
        for (int n = 0; n < chars.length; n++) {
            int key;
            switch (n % 5) {
                case 0:
                    key = 74;
                    break;
                case 1:
                    key = 110;
                    break;
                case 2:
                    key = 20;
                    break;
                case 3:
                    key = 76;
                    break;
                default:
                    key = 97;
                    break;
            }
            chars[n] = (char) (chars[n] ^ key);
        }
        strings[0] = new String(chars).intern();
        char[] chars2 = "".toCharArray();
        for (int n = 0; n < chars2.length; n++) {
            int key;
            switch (n % 5) {
                case 0:
                    key = 74;
                    break;
                case 1:
                    key = 110;
                    break;
                case 2:
                    key = 20;
                    break;
                case 3:
                    key = 76;
                    break;
                default:
                    key = 97;
                    break;
            }
            chars2[n] = (char) (chars2[n] ^ key);
        }
        strings[1] = new String(chars2).intern();
        char[] chars3 = "".toCharArray();
        for (int n = 0; n < chars3.length; n++) {
            int key;
            switch (n % 5) {
                case 0:
                    key = 74;
                    break;
                case 1:
                    key = 110;
                    break;
                case 2:
                    key = 20;
                    break;
                case 3:
                    key = 76;
                    break;
                default:
                    key = 97;
                    break;
            }
            chars3[n] = (char) (chars3[n] ^ key);
        }
        strings[2] = new String(chars3).intern();
        char[] chars4 = "".toCharArray();
        for (int n = 0; n < chars4.length; n++) {
            int key;
            switch (n % 5) {
                case 0:
                    key = 74;
                    break;
                case 1:
                    key = 110;
                    break;
                case 2:
                    key = 20;
                    break;
                case 3:
                    key = 76;
                    break;
                default:
                    key = 97;
                    break;
            }
            chars4[n] = (char) (chars4[n] ^ key);
        }
        strings[3] = new String(chars4).intern();
        lookupStrings = strings;
    }

    public CloseMultiChat(String from, String chatName, String chatId) {
        super(5, from);
        // Pieces go in the order entry 3, chat name, entry 1, sender, entry 0, chat id, entry 2.
        // String concatenation writes a null argument as the text "null".
        mMessageXml = lookupStrings[3] + chatName + lookupStrings[1] + from + lookupStrings[0] + chatId + lookupStrings[2];
        mChatId = chatId;
    }

    public String getChatId() {
        return mChatId;
    }

    @Override
    public void clear() {
        // super.clear() runs outside the try, so an exception from it propagates, while a failure
        // in the local reset is swallowed.
        super.clear();
        try {
            mChatId = null;
        }
        catch (Exception e) {}
    }
}
