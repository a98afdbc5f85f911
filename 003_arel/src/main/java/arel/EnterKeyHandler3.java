/*
 * Calls InputPanel.triggerSubmit for the owner when Enter is typed, but only while the owner's
 * input field is enabled; other keys are ignored and exceptions discarded.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class EnterKeyHandler3 extends KeyAdapter {
    final InputPanel owner;

    EnterKeyHandler3(InputPanel owner) {
        this.owner = owner;
    }

    @Override
    public void keyTyped(KeyEvent keyEvent) {
        try {
            if (InputPanel.getInputField(owner).isEnabled() && keyEvent.getKeyChar() == '\n') {
                InputPanel.triggerSubmit(owner);
            }
        } catch (Exception e) {
        }
    }
}
