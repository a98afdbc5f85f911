/*
 * A StateKind passed null to its super constructor, whose toString returns a fixed text built once
 * when the class loads.
 */
package arel;

class BlankTag extends StateKind {
    private static final String constantText;
    BlankTag() {
        super(null);
    }

    @Override
    public String toString() {
        return constantText;
    }

    static {
        String obf = "";
        char[] chars = obf.toCharArray();
        int keyIndex = 0;
        for (int i = 0; i < chars.length; i++) {
            // Each char is XORed with one of five key values in turn, chosen by its position
            // modulo 5; the result is interned.
            chars[i] = (char) (chars[i] ^ switch (keyIndex++ % 5) {
                case 0 -> 88;
                case 1 -> 37;
                case 2 -> 123;
                case 3 -> 69;
                default -> 104;
            });
        }
        constantText = new String(chars).intern();
    }
}
