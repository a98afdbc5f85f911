package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Enter-key handler for the owner's input field.
 * When Enter is typed while the field has focus, it sets the owner's enter
 * state and submits the input.
 */
class EnterKeyAdapter2 extends KeyAdapter {
    final Constants owner;

    EnterKeyAdapter2(Constants owner) { this.owner = owner; }

    @Override
    public void keyTyped(KeyEvent e) {
        try {
            if (!owner.inputField.hasFocus()) {
                return;
            }

            if (e.getKeyChar() == '\n') {
                // The enter state is set before submit so submit sees it; Enter typed while
                // unfocused stays unconsumed.
                owner.enterState = 1;
                e.consume();
                owner.submit();
            }
        } catch (Exception ex) {
        }
    }
}
