/*
 * Focus adapter that resets a SearchField's text field around focus changes: focus gain empties it
 * and clears its text key, focus loss writes back the stored text and key. Both act only while the
 * field is enabled and swallow exceptions.
 */
package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class PlaceholderFocusListener5 extends FocusAdapter {
    final SearchField owner;

    /**
     * Index 1 is written as the field text, index 0 as the key given to setTextKey with the
     * owner's bundle key.
     */
    private static final String[] strings = new String[] { "".intern(),
            "".intern() };

    PlaceholderFocusListener5(SearchField owner) {
        super();
        this.owner = owner;
    }

    public void focusLost(FocusEvent event) {
        try {
            if(SearchField.getTextField(this.owner).isEnabled()) {
                // When isPlaceholderActive is false, focus loss resets the field whatever was
                // typed.
                if(!SearchField.isPlaceholderActive(this.owner)) {
                    SearchField.getTextField(this.owner).setText(strings[1]);
                    SearchField.getTextField(this.owner).setTextKey(strings[0], this.owner.getBundleKey());
                    // Outside compact mode that reset is final; in compact mode control falls
                    // through to the blank check.
                    if(!SearchField.compactMode) return;
                }
                String currentText = SearchField.getTextField(this.owner).getText();
                // Otherwise the field is reset only when null or whitespace, so typed text
                // survives.
                if(currentText == null || currentText.trim().length() == 0) {
                    SearchField.getTextField(this.owner).setText(strings[1]);
                    SearchField.getTextField(this.owner).setTextKey(strings[0], this.owner.getBundleKey());
                }
            }
        } catch(Exception exception) {
            // do nothing
        }
    }

    public void focusGained(FocusEvent event) {
        try {
            // If isPlaceholderActive is true, the field keeps its text on focus gain.
            if(SearchField.getTextField(this.owner).isEnabled() && !SearchField.isPlaceholderActive(this.owner)) {
                SearchField.getTextField(this.owner).setText("");
                SearchField.getTextField(this.owner).setTextKey(null, null);
            }
        } catch(Exception exception) {
            // do nothing
        }
    }
}
