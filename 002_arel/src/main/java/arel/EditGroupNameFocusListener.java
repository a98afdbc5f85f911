/*
 * Keeps default text in EditGroupWindow's group-name field, tracked by the window's
 * isTypedGroupName flag. When GroupWindow.flowFlag is false and focus leaves an empty or blank
 * field, the field text is set back to strings[1], strings[0] is attached as its text key with the
 * application key, and the flag is cleared. When focus returns with the flag clear, the field text
 * and its key are both emptied. Both strings are built by decrypt when the class loads.
 */
package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class EditGroupNameFocusListener extends FocusAdapter {
    final EditGroupWindow owner;

    EditGroupNameFocusListener(EditGroupWindow window) {
        owner = window;
    }

    @Override
    public void focusLost(FocusEvent focusevent) {
        boolean b = GroupWindow.flowFlag;
        try {
            if (b || owner.mGroupNameFiled.getText() == null
                    || owner.mGroupNameFiled.getText().trim().length() == 0) {
                if (!b) {
                    owner.mGroupNameFiled.setText((strings[1]));
                }
                owner.mGroupNameFiled.setTextKey((strings[0]), owner.getApplicationKey());
                // Clearing the flag makes the next focusGained wipe the default text, so the user
                // starts typing into an empty field.
                owner.isTypedGroupName = false;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void focusGained(FocusEvent focusevent) {
        try {
            if (!GroupWindow.flowFlag && !owner.isTypedGroupName) {
                owner.mGroupNameFiled.setText("");
                owner.mGroupNameFiled.setTextKey(null, null);
            }
            // The flag is set on every focus gain, so text the user typed survives later focus
            // changes unless the field is blank when focus leaves.
            owner.isTypedGroupName = true;
        } catch (Exception e) {
        }
    }

    // XOR-decodes an obfuscated string literal with a repeating five-value key
    private static String decrypt(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            // The key value cycles every five positions by character index; index 7, for example,
            // uses the value from case 2 because 7 % 5 is 2.
            switch (i % 5) {
                case 0:
                    key = 99;
                    break;
                case 1:
                    key = 107;
                    break;
                case 2:
                    key = 12;
                    break;
                case 3:
                    key = 104;
                    break;
                default:
                    key = 17;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        // Interning returns the shared canonical instance, so equal results are also equal under
        // ==.
        return new String(chars).intern();
    }

    /**
     * Both entries are computed once during class initialisation, before any listener method reads
     * them. Index 0 serves as the text key and index 1 as the field text.
     */
    private static final String[] strings = new String[]{
            ((decrypt(""))),
            (decrypt(""))
    };
}
