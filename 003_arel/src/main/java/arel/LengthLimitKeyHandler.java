/*
 * Caps typing in the panel's text field: once the trimmed text reaches 34 characters, each further
 * typed key is consumed and the system beeps.
 */
package arel;

import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class LengthLimitKeyHandler extends KeyAdapter {
    final TextEntryPanel panel;

    LengthLimitKeyHandler(TextEntryPanel textEntryPanel) {
        this.panel = textEntryPanel;
    }

    @Override
    public void keyTyped(KeyEvent keyEvent) {
        try {
            if (this.panel.textField.getText() != null) {
                // The length is checked before the key is applied, so the text can reach exactly
                // 34. Trimming ignores edge spaces, so with 33 visible characters trailing spaces
                // can still be typed.
                if (this.panel.textField.getText().trim().length() >= 34) {
                    keyEvent.consume();
                    Toolkit.getDefaultToolkit().beep();
                }
            }
        } catch (Exception exception) {
        }
    }
}
