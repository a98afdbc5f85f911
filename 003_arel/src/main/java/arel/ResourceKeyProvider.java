/*
 * Popup menu for an ActionPanel2 whose only change to AutoSizePopupMenu is the group name it
 * reports, a constant built once when the class loads.
 */
package arel;

class ResourceKeyProvider extends AutoSizePopupMenu
{
    final /* synthetic */ ActionPanel2 owner;
    /**
     * Value returned by getGroupName; because the field is static, every instance shares the same
     * interned string.
     */
    private static final String groupName;
    
    static {
        final char[] chars = "".toCharArray();
        final int length = chars.length;
        int i = 0;
        // XOR-decodes the literal with a five-value repeating key
        do {
            final int key;
            switch (i % 5) {
                case 0: {
                    key = 44;
                    break;
                }
                case 1: {
                    key = 35;
                    break;
                }
                case 2: {
                    key = 51;
                    break;
                }
                case 3: {
                    key = 41;
                    break;
                }
                default: {
                    key = 70;
                    break;
                }
            }
            chars[i] = (char)(chars[i] ^ key);
            ++i;
        } while (i < length);
        groupName = new String(chars).intern();
    }
    
    ResourceKeyProvider(final ActionPanel2 owner) {
        super();
        this.owner = owner;
    }
    
    @Override
    public String getGroupName() {
        return ResourceKeyProvider.groupName;
    }
}
