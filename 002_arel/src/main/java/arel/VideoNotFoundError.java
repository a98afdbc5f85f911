package arel;

public class VideoNotFoundError extends Exception {
    /** The text returned by {@link #toString()}. */
    private static final String notFoundText =
            decode("");

    /** Flag checked by {@link VideoError#toString()}. */
    public static int errorFlag = 0;

    /**
     * Returns the error message.
     *
     * @return The error message
     */
    @Override
    public String toString() {
        return notFoundText;
    }

    /**
     * XOR-decodes an obfuscated string literal.
     */
    private static String decode(String text) {
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 14;
                    break;
                case 1:
                    key = 18;
                    break;
                case 2:
                    key = 7;
                    break;
                case 3:
                    key = 8;
                    break;
                default:
                    key = 67;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
