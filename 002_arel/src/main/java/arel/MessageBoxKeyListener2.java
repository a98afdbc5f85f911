/*
 * Closes a message box when Enter is typed while its OK button has focus, storing 1 in the box's
 * value first.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class MessageBoxKeyListener2 extends KeyAdapter {
    final MessageBox messageBox;

    MessageBoxKeyListener2(MessageBox messageBox) {
        this.messageBox = messageBox;
    }

    @Override
    public void keyTyped(KeyEvent keyEvent) {
        try {
            boolean focused = messageBox.btnOK.hasFocus();
            // Nothing happens while MessageBox.bypass is set or the OK button lacks focus.
            if (!MessageBox.bypass && focused) {
                int keyChar = keyEvent.getKeyChar();
                // A keyChar of 10 is the line feed char that Enter produces in key-typed events.
                if (keyChar == 10) {
                    // The value is set before onCloseClick, so any code reading it during or after
                    // closing sees 1.
                    messageBox.value = 1;
                    // Consuming the event keeps later listeners from acting on the same Enter.
                    keyEvent.consume();
                    messageBox.onCloseClick();
                }
            }
        } catch (Exception ignored) {
        }
    }
}
