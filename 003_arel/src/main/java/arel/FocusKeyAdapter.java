/*
 * Adds two keyboard shortcuts to a text field belonging to an options panel. Enter submits the
 * panel, and the left arrow moves focus to the panel's first field.
 */
package arel;

import arel.ui.MessengerButton;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class FocusKeyAdapter extends KeyAdapter {

    FocusKeyAdapter(OptionsPanel options, MessengerButton textField) {
        this.textField = textField;
        this.options = options;
    }

    public void keyTyped(KeyEvent keyEvent) {
        try {
            // KeyEvent.VK_ENTER equals '\n', so comparing it to the typed character detects Enter.
            if (this.textField.hasFocus() && keyEvent.getKeyChar() == KeyEvent.VK_ENTER) {
                options.submit(options);
            }
        } catch (Exception ex) {
        }
    }

    public void keyPressed(KeyEvent keyEvent) {
        // Exceptions are swallowed here as in keyTyped.
        try {
            if (keyEvent.getKeyCode() == KeyEvent.VK_LEFT && this.textField.hasFocus()) {
                this.options.firstField.requestFocus();
            }
        } catch (Exception ex) {
        }
    }

    private final MessengerButton textField;
    private final OptionsPanel options;
}
