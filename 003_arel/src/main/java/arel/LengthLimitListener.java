/*
 * Caps the length of a LengthFieldOwner's text field, beeping on rejected keys, and flags the
 * owner as modified on accepted keystrokes.
 */
package arel;

import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class LengthLimitListener extends KeyAdapter {

    final LengthFieldOwner owner;

    LengthLimitListener(LengthFieldOwner lfowner) {
        super();
        owner = lfowner;
    }

    public void keyTyped(KeyEvent keyevent) {
        try {
            // Rejects further input once the trimmed text has 31 or more characters
            if (LengthFieldOwner.getTextField(owner).getText() != null && LengthFieldOwner.getTextField(owner).getText().trim().length() >= 31) {
                // The check sees the text before this key is inserted, so a field with 30 trimmed
                // characters still accepts a 31st; leading and trailing spaces are not counted.
                keyevent.consume();
                Toolkit.getDefaultToolkit().beep();
                // While DataCard.disabled is true, a rejected key still falls through and marks
                // the owner modified.
                if (!DataCard.disabled) {
                    return;
                }
            }
            LengthFieldOwner.setModified(owner, true);
        } catch (Exception exception) {
        }
    }
}
