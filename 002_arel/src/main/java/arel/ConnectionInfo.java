/*
 * Holds one fixed entry of label, value, enabled flag and description, tied to a MenuRegistry.
 * Only the label and value have getters. toString joins all four fields between four constant
 * strings, which decode builds once in the static initializer.
 */
package arel;

public class ConnectionInfo {
    private String label = null;
    private String value = null;
    private boolean enabled = false;
    private String description = null;
    final MenuRegistry menu;

    private ConnectionInfo(MenuRegistry menu, String label, String value, boolean enabled,
            String description) {
        this.menu = menu;
        this.label = label;
        this.value = value;
        this.enabled = enabled;
        this.description = description;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        // Null fields print as "null", and the trailing empty string adds nothing.
        return lookupStrings[1] + label + lookupStrings[0] + value + lookupStrings[3] + enabled + lookupStrings[2] + description + "";
    }

    /**
     * The extra Placeholder argument is not used; every other argument goes to the private
     * constructor.
     */
    ConnectionInfo(MenuRegistry menu, String label, String value, boolean enabled, String description, Placeholder placeholder) {
        this(menu, label, value, enabled, description);
    }

    private static final String[] lookupStrings;

    static {
        String[] strings = new String[4];
        strings[0] = decode("");
        strings[1] = decode("");
        strings[2] = decode("");
        strings[3] = decode("");
        lookupStrings = strings;
    }

    // Undoes the XOR masking of the stored strings.
    private static String decode(String masked) {
        char[] chars = masked.toCharArray();
        // Each character is XORed with a key chosen by its position modulo 5, so the key pattern
        // repeats every five characters. Applying the function twice restores the input.
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 53;
                    break;
                case 1:
                    key = 114;
                    break;
                case 2:
                    key = 63;
                    break;
                case 3:
                    key = 119;
                    break;
                default:
                    key = 53;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        // Interning returns the single pooled instance shared by all equal strings.
        return new String(chars).intern();
    }
}
