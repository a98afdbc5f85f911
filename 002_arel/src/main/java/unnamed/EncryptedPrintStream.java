/*
 * Writes lines to a file through a PrintStream. Each line gets a prefix made of strings[1],
 * FileUtils.today() and strings[0]. When encryption is on, the prefixed line is written as
 * Base64Codec3 text of its RC4 encryption under the shared static key, and not in plain form. The
 * constructor creates and keys the Rc4Cipher once, so successive lines from one instance continue
 * the same keystream instead of restarting it. The static initializer fills strings and key before
 * any instance is built.
 */
package unnamed;

import arel.Base64Codec3;
import arel.FileUtils;

import java.io.FileOutputStream;
import java.io.PrintStream;

public class EncryptedPrintStream
        extends PrintStream {
    /**
     * Stays null when encrypt is false and PhonesNumberData.flag is false; println reads it only
     * on the enabled path.
     */
    private Rc4Cipher cipher = null;
    private boolean enabled = true;
    private static byte[] key;
    private static final String[] strings;

    /**
     * With encrypt false and PhonesNumberData.flag false, this returns before a cipher is created,
     * so every line is written in plain text.
     */
    public EncryptedPrintStream(FileOutputStream stream, boolean encrypt) {
        super(stream);
        this.enabled = encrypt;
        if (!PhonesNumberData.flag) {
            if (!this.enabled) {
                return;
            }
            this.cipher = new Rc4Cipher();
        }
        this.cipher.setKey(key);
    }

    @Override
    public void println(Object value) {
        // Routes any object through the String overload so it gets the same prefix; a null value
        // throws NullPointerException here, outside that overload's try block.
        println(value.toString());
    }

    @Override
    public void println(String line) {
        boolean flag = PhonesNumberData.flag;
        // Any exception, including one from encryption or encoding, is swallowed, so a failing
        // line is silently dropped.
        try {
            if (!flag) {
                if (this.enabled) {
                    // encrypted lines are written encoded instead of in plain text
                    super.println(Base64Codec3.encode(this.cipher.encrypt((strings[1] + FileUtils.today() + strings[0] + line + "").getBytes())));
                    if (!flag) {
                        return;
                    }
                }
            }
            super.println(strings[1] + FileUtils.today() + strings[0] + line + "");
        } catch (Exception ignored) {
        }
    }

    static {
        char[] firstChars = "".toCharArray();
        for (int k = 0; k < firstChars.length; k++) {
            int mask;
            switch (k % 5) {
                case 0:
                    mask = 90;
                    break;
                case 1:
                    mask = 25;
                    break;
                case 2:
                    mask = 71;
                    break;
                case 3:
                    mask = 101;
                    break;
                case 4:
                default:
                    mask = 11;
            }
            firstChars[k] = ((char) (firstChars[k] ^ mask));
        }
        String first = new String(firstChars).intern();
        char[] secondChars = "".toCharArray();
        for (int j = 0; j < secondChars.length; j++) {
            int mask;
            switch (j % 5) {
                case 0:
                    mask = 90;
                    break;
                case 1:
                    mask = 25;
                    break;
                case 2:
                    mask = 71;
                    break;
                case 3:
                    mask = 101;
                    break;
                case 4:
                default:
                    mask = 11;
            }
            secondChars[j] = ((char) (secondChars[j] ^ mask));
        }
        String second = new String(secondChars).intern();

        // Index 1 is the text written before the date, and index 0 is the text between the date
        // and the line.
        strings = new String[]{first, second};
        key = new byte[]{};
    }
}
