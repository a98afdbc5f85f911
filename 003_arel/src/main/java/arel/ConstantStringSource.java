/*
 * Popup menu whose group name is a fixed string built once when the class loads, so getGroupName
 * returns the same interned value for every instance. The owning panel is only stored.
 */
package arel;

class ConstantStringSource extends AutoSizePopupMenu {
    final ActionPanel2 owner;

    ConstantStringSource(ActionPanel2 owner) {
        super();
        this.owner = owner;
    }

    @Override
    public String getGroupName() {
        return constantValue;
    }

    private static final String constantValue;

    // XOR-decodes the stored string constant
    static {
        // Each character is XORed with a key chosen by its index modulo 5, so the key cycle 1, 93,
        // 34, 84, 31 repeats every five characters.
        char[] chars = "".toCharArray();
        int index = 0;
        do {
            int key;
            switch (index % 5) {
                case 0:
                    key = 1;
                    break;
                case 1:
                    key = 93;
                    break;
                case 2:
                    key = 34;
                    break;
                case 3:
                    key = 84;
                    break;
                default:
                    key = 31;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
            index++;
        } while (index < chars.length);
        constantValue = new String(chars).intern();
    }
}
