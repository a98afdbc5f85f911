/*
 * Shows and hides placeholder text on the owner's button field around focus changes, using
 * strings[1] as the text and strings[0] as the key loaded with the owner's default text. On focus
 * gain, an enabled field whose isShowingPlaceholder flag is false has its text emptied and key
 * cleared. On focus loss, an enabled field has the placeholder restored either unconditionally
 * when the flag is false, or only when the text is blank when the flag is true.
 */
package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class PlaceholderFocusHandler2 extends FocusAdapter {
    final PromptTextField owner;
    private static final String[] strings;

    PlaceholderFocusHandler2(PromptTextField owner) {
        this.owner = owner;
    }

    @Override
    public void focusLost(FocusEvent focusEvent) {
        try {
            if (PromptTextField.getButton(owner).isEnabled()) {
                // With the flag false the placeholder is restored at once and the handler returns,
                // unless InfoPanel2.debug is set, in which case it also falls through to the
                // blank-text check below.
                if (!PromptTextField.isShowingPlaceholder(owner)) {
                    PromptTextField.getButton(owner).setText(strings[1]);
                    PromptTextField.getButton(owner).setKeyAndLoad(strings[0], owner.getDefaultText());
                    if (!InfoPanel2.debug) {
                        return;
                    }
                }
                // Reached when the flag is true or debug is set: the placeholder returns only if
                // the text is null or whitespace, and the flag is reset to false so the next focus
                // gain clears it again.
                String text = PromptTextField.getButton(owner).getText();
                if (text == null || text.trim().length() == 0) {
                    PromptTextField.getButton(owner).setText(strings[1]);
                    PromptTextField.getButton(owner).setKeyAndLoad(strings[0], owner.getDefaultText());
                    PromptTextField.setPlaceholderShown(owner, false);
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void focusGained(FocusEvent focusEvent) {
        try {
            if (PromptTextField.getButton(owner).isEnabled() && !PromptTextField.isShowingPlaceholder(owner)) {
                // Empty text and a null key and text remove the placeholder before typing starts;
                // when the flag is true the current text is kept as it is.
                PromptTextField.getButton(owner).setText("");
                PromptTextField.getButton(owner).setKeyAndLoad(null, null);
            }
        } catch (Exception e) {
        }
    }

    static {
        String[] table = new String[2];
        String[] encoded = {"", ""};
        // Each entry is XOR-decoded with a rolling five-step key
        for (int n = 0; n < encoded.length; n++) {
            char[] chars = encoded[n].toCharArray();
            int i = 0;
            do {
                int key;
                switch (i % 5) {
                    case 0:
                        key = 102;
                        break;
                    case 1:
                        key = 68;
                        break;
                    case 2:
                        key = 122;
                        break;
                    case 3:
                        key = 10;
                        break;
                    default:
                        key = 116;
                        break;
                }
                chars[i] = (char) (chars[i] ^ key);
                i++;
            } while (i < chars.length);
            table[n] = new String(chars).intern();
        }
        strings = table;
    }
}
