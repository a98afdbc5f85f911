package arel;

import arel.ui.JRFrame;

public class VideoError extends Exception {
    /** The prefix put before the error message. */
    private static final String messagePrefix =
            decode("");

    /**
     * Constructs a video error.
     *
     * @param errorMessage
     *  The error message.
     */
    public VideoError(String errorMessage) {
        super(errorMessage);
    }

    /**
     * Returns the error message.
     *
     * @return The error message
     */
    @Override
    public String toString() {
        String text = messagePrefix + getMessage();
        if (VideoNotFoundError.errorFlag != 0) {
            JRFrame.stateToggle = !JRFrame.stateToggle;
        }
        return text;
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
                    key = 80;
                    break;
                case 1:
                    key = 17;
                    break;
                case 2:
                    key = 61;
                    break;
                case 3:
                    key = 70;
                    break;
                default:
                    key = 57;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
