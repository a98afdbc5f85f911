/*
 * Shows a placeholder in DispatchTarget's input field while it is empty and unfocused, and clears
 * it when focus returns. focusLost puts placeholder text and a styled hint into a blank field and
 * records that the hint is showing. focusGained clears only when that flag is set, not based on
 * the text, so typed text equal to the placeholder is never erased. Both strings come from decode,
 * which runs once when the class loads.
 */
package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class PlaceholderFocusListener2 extends FocusAdapter {

    final DispatchTarget owner;

    PlaceholderFocusListener2(DispatchTarget target) {
        super();
        owner = target;
    }

    public void focusLost(FocusEvent focusevent) {
        try {
            // A field holding only whitespace counts as empty and is overwritten.
            if (DispatchTarget.getInputField(owner).getText() == null || DispatchTarget.getInputField(owner).getText().trim().length() == 0) {
                DispatchTarget.getInputField(owner).setText(strings[1]);
                DispatchTarget.getInputField(owner).setHint(strings[0], owner.getHintStyle());
                owner.updateState();
                DispatchTarget.setShowingHint(owner, true);
            }
        } catch (Exception exception) {
        }
    }

    public void focusGained(FocusEvent focusevent) {
        try {
            if (DispatchTarget.isShowingHint(owner)) {
                DispatchTarget.getInputField(owner).setText("");
                DispatchTarget.getInputField(owner).setHint(null, null);
                DispatchTarget.setShowingHint(owner, false);
            }
        } catch (Exception exception) {
        }
    }

    /**
     * Index 0 is passed as the hint and index 1 as the field text.
     */
    private static final String[] strings;

    static {
        String[] decoded = new String[2];
        decoded[0] = decode("");
        decoded[1] = decode("");
        strings = decoded;
    }

    // XORs each character with a repeating five-value key
    private static String decode(String encoded) {
        // Works on a fresh character array, so the argument is untouched. The result is interned,
        // so equal decoded strings share one instance.
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            // The key repeats every five characters, so the character at index 7 uses the same key
            // as index 2.
            switch (i % 5) {
                case 0:
                    key = 77;
                    break;
                case 1:
                    key = 118;
                    break;
                case 2:
                    key = 43;
                    break;
                case 3:
                    key = 108;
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
