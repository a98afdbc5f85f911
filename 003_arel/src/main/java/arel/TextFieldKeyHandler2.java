/*
 * Limits the owner's field to 31 characters and blocks the § and ± keys while typing. On key
 * release it updates the owner's has-text state and calls onTextEntered.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TextFieldKeyHandler2 extends KeyAdapter {
    final PromptTextField owner;

    TextFieldKeyHandler2(PromptTextField parent) {
        super();
        this.owner = parent;
    }

    @Override
    public void keyTyped(KeyEvent event) {
        try {
            char keyChar = event.getKeyChar();
            if (keyChar == '\u00a7' || keyChar == '\u00b1') {
                event.consume();
                return;
            }

            javax.swing.JTextField field = PromptTextField.getInputField(owner);
            String text = field.getText();
            // The untrimmed length is compared, so once 31 characters are present, spaces
            // included, the typed key is dropped.
            if (text != null && text.length() >= 31) {
                event.consume();
                return;
            }

            PromptTextField.setHasText(owner, true);
        } catch (Exception ex) {
            // swallow
        }
    }

    @Override
    public void keyReleased(KeyEvent event) {
        try {
            javax.swing.JTextField field = PromptTextField.getInputField(owner);
            String text = field.getText();
            // Blank text clears has-text and returns before onTextEntered unless InfoPanel2.debug
            // is set.
            if (text == null || text.trim().length() == 0) {
                PromptTextField.setHasText(owner, false);
                if (!InfoPanel2.debug) {
                    return;
                }
            }
            owner.onTextEntered();
        } catch (Exception ex) {
            // swallow
        }
    }
}
