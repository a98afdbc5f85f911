/*
 * Shows a placeholder hint in a combo panel's input field while the panel reports no user content.
 * Gaining focus clears the hint text and its style key so the user types into an empty field;
 * losing focus puts the hint back when there is no content or the text is blank, and resets the
 * panel's content flag. Both handlers act only on an enabled field and swallow any exception, so a
 * focus change never propagates an error. The hint text and key come from a static array filled
 * once when the class loads.
 */
package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class PlaceholderFocusListener extends FocusAdapter {
    final ComboPanel owner;
    /**
     * Two entries: index 0 is the text put into the field, index 1 is the key passed with the hint
     * style to setTextKey.
     */
    private static final String[] messages;

    // Decodes the placeholder strings.
    static {
        String[] msgs = new String[2];
        char[] buf = "".toCharArray();
        int len = buf.length;
        int i = 0;
        while (i < len) {
            int k;
            // Each character is XORed with a key chosen by its position modulo 5, so the five keys
            // repeat along the string; the second string below uses the same cycle.
            switch (i % 5) {
                case 0:
                    k = 119;
                    break;
                case 1:
                    k = 38;
                    break;
                case 2:
                    k = 24;
                    break;
                case 3:
                    k = 103;
                    break;
                default:
                    k = 14;
            }
            buf[i] = (char) (buf[i] ^ k);
            ++i;
        }
        msgs[0] = new String(buf).intern();

        buf = "".toCharArray();
        len = buf.length;
        i = 0;
        while (i < len) {
            int k;
            switch (i % 5) {
                case 0:
                    k = 119;
                    break;
                case 1:
                    k = 38;
                    break;
                case 2:
                    k = 24;
                    break;
                case 3:
                    k = 103;
                    break;
                default:
                    k = 14;
            }
            buf[i] = (char) (buf[i] ^ k);
            ++i;
        }
        msgs[1] = new String(buf).intern();
        messages = msgs;
    }


    PlaceholderFocusListener(ComboPanel owner) {
        this.owner = owner;
    }


    @Override
    public void focusGained(FocusEvent fe) {
        try {
            // Clearing happens only when the panel has no content, so text the user already typed
            // stays when focus returns.
            if (ComboPanel.getInputField(owner).isEnabled() && !ComboPanel.hasContent(owner)) {
                ComboPanel.getInputField(owner).setText("");
                ComboPanel.getInputField(owner).setTextKey(null, null);
            }
        } catch (Exception e) {
        }
    }


    @Override
    public void focusLost(FocusEvent fe) {
        try {
            if (ComboPanel.getInputField(owner).isEnabled()) {
                // With no content the hint text and key are restored and the content flag is set
                // to false, so the next focus gain clears the hint again.
                if (!ComboPanel.hasContent(owner)) {
                    ComboPanel.getInputField(owner).setText(messages[0]);
                    ComboPanel.getInputField(owner).setTextKey(messages[1], owner.getHintStyle());
                    ComboPanel.setHasContent(owner, false);
                    if (ComboPanel.debugLevel == 0) {
                        return;
                    }
                }
                // An empty field gets the placeholder back.
                String val = ComboPanel.getInputField(owner).getText();
                // Whitespace-only text counts as empty: for example "   " trims to length 0 and is
                // replaced by the hint.
                if (val == null || val.trim().length() == 0) {
                    ComboPanel.getInputField(owner).setText(messages[0]);
                    ComboPanel.getInputField(owner).setTextKey(messages[1], owner.getHintStyle());
                    ComboPanel.setHasContent(owner, false);
                }
            }
        } catch (Exception e) {
        }
    }
}
