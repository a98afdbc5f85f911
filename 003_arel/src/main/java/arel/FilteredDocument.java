/*
 * Filters text typed into a Swing text component against a fixed character set built at class
 * load. Single-character inserts are kept only if that character is in the set. Longer inserts,
 * such as pastes, pass through unchanged.
 */
package arel;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

class FilteredDocument extends PlainDocument {
    private String allowedChars;

    private static final String ALLOWED_CHARS;

    public FilteredDocument(ActionTarget2 var1) {
        this.allowedChars = ALLOWED_CHARS;
        this.owner = var1;
    }

    @Override
    public void insertString(int var1, String var2, AttributeSet var3) throws BadLocationException {
        // Only one-character strings are filtered; indexOf on the whole string tests whether that
        // character is in the set.
        if (var2.length() == 1 && this.allowedChars.indexOf(var2) == -1) {
            // A rejected keystroke is dropped without any error, so the document stays unchanged.
            ;
        } else {
            super.insertString(var1, var2, var3);
        }
    }

    final ActionTarget2 owner;

    static {
        // XOR-decodes the masked constant with a five-value key cycle
        char[] var2 = "".toCharArray();
        int var0 = var2.length;
        int var1 = 0;

        do {
            char var10000 = var2[var1];
            int var3;
            switch (var1 % 5) {
                case 0:
                    var3 = 46;
                    break;
                case 1:
                    var3 = 20;
                    break;
                case 2:
                    var3 = 109;
                    break;
                case 3:
                    var3 = 105;
                    break;
                default:
                    var3 = 1;
            }

            // Each character is XORed with the key chosen by index mod 5; index 6 gives 6 mod 5 =
            // 1, so its key is 20.
            var2[var1] = (char) (var10000 ^ var3);
            ++var1;
        } while (var1 < var0);

        ALLOWED_CHARS = (new String(var2)).intern();
    }
}
