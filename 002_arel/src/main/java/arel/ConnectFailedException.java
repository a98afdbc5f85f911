/*
 * Signals a failed connection with a fixed message, taken from a string prepared once in a static
 * block. A public static error code sits beside it.
 */
package arel;

public class ConnectFailedException
extends Exception {

    /**
     * Static, so every instance and thread shares one value; this class starts it at 0 and never
     * changes it.
     */
    public static int errorCode = 0;
    private static final String lookupString;

    // the message is stored XOR-encoded with a five-value key
    static {
        // Character n is XORed with the key chosen by n % 5, then the result is interned.
        char[] chars = "".toCharArray();
        for (int n = 0; n < chars.length; n++) {
            int key;
            switch (n % 5) {
                case 0:
                    key = 7;
                    break;
                case 1:
                    key = 13;
                    break;
                case 2:
                    key = 40;
                    break;
                case 3:
                    key = 109;
                    break;
                default:
                    key = 125;
                    break;
            }
            chars[n] = (char) (chars[n] ^ key);
        }
        lookupString = new String(chars).intern();
    }

    public ConnectFailedException() {
        super(lookupString);
    }

}
