/*
 * Submits the FieldPanel when Enter is typed, but only while its submit button is enabled, so
 * Enter does nothing while that button is disabled. Any exception is swallowed.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class EnterKeyListener2 extends KeyAdapter {

    final FieldPanel owner;

    EnterKeyListener2(FieldPanel panel) {
        super();
        owner = panel;
    }

    public void keyTyped(KeyEvent keyevent) {
        try {
            if (FieldPanel.getSubmitButton(owner).isEnabled() && keyevent.getKeyChar() == '\n') {
                FieldPanel.submit(owner);
            }
        } catch (Exception exception) {
        }
    }
}
