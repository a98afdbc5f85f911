/*
 * Calls the owner's submit method when Enter is typed while its input field is enabled; any
 * exception from the check or the submit is discarded.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class EnterSubmitHandler extends KeyAdapter {
    final FieldHost owner;

    EnterSubmitHandler(FieldHost owner) {
        this.owner = owner;
    }

    @Override
    public void keyTyped(KeyEvent event) {
        try {
            if (FieldHost.getInputField(owner).isEnabled() && event.getKeyChar() == '\n') {
                owner.submit();
            }
        } catch (Exception e) {
        }
    }
}
