/*
 * Caps the owner's input field at 240 trimmed characters by consuming typed and pressed keys. On
 * key release it submits on Enter and sets the owner's has-text state.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class InputLengthLimiter extends KeyAdapter {
    final ActionTarget3 owner;

    InputLengthLimiter(ActionTarget3 parent) {
        super();
        this.owner = parent;
    }

    @Override
    public void keyTyped(KeyEvent event) {
        try {
            javax.swing.JTextField field = ActionTarget3.getInputField(owner);
            String text = field.getText();
            // The trimmed length is compared, so surrounding spaces don't count toward the cap.
            if (text != null && text.trim().length() >= 240) {
                event.consume();
            }
        } catch (Exception ex) {
            // swallow
        }
    }

    @Override
    public void keyPressed(KeyEvent event) {
        try {
            char keyChar = event.getKeyChar();
            if (keyChar == '\n') return;
            // Enter, action keys, backspace and delete pass through, so the user can still submit,
            // navigate or shorten a full field.
            if (event.isActionKey() || keyChar == '\b' || keyChar == '\u007F') return;
            javax.swing.JTextField field = ActionTarget3.getInputField(owner);
            String text = field.getText();
            if (text != null && text.trim().length() >= 240) {
                event.consume();
            }
        } catch (Exception ex) {
            // swallow
        }
    }

    @Override
    public void keyReleased(KeyEvent event) {
        int cfgFlag = Config3.flag;
        try {
            // Key code 10 is Enter; when Config3.flag is zero, handling stops after the submit.
            if (event.getKeyCode() == 10) {
                ActionTarget3.submit(owner);
                if (cfgFlag == 0) return;
            }
            javax.swing.JTextField field = ActionTarget3.getInputField(owner);
            String text = field.getText();
            // With Config3.flag at zero, non-blank text leaves has-text true, and blank or null
            // text sets it false.
            if (text != null && text.trim().length() != 0) {
                ActionTarget3.setHasText(owner, true);
                if (cfgFlag == 0) return;
            }
            ActionTarget3.setHasText(owner, false);
        } catch (Exception ex) {
            // swallow
        }
    }
}
