/*
 * Key adapter that caps the owner's text field by refusing typed characters with a beep.
 */
package arel;

import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class LengthLimitListener2 extends KeyAdapter {
    final TextEntryPanel owner;

    LengthLimitListener2(TextEntryPanel owner) {
        super();
        this.owner = owner;
    }

    public void keyTyped(KeyEvent event) {
        try {
            // Consuming keyTyped drops the character; the check sees the text before insertion, so
            // a field with 33 trimmed characters still accepts one more.
            if(this.owner.textField.getText() != null && this.owner.textField.getText().trim().length() >= 34) {
                event.consume();
                Toolkit.getDefaultToolkit().beep();
            }
        } catch(Exception exception) {
            // do nothing
        }
    }
}
