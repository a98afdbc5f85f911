package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/** MessageBox (OK/Cancel): Enter on the focused Cancel button answers 2 (cancel) and closes the box. */
class MessageBoxKeyListener3 extends KeyAdapter {
    final MessageBox messageBox;

    MessageBoxKeyListener3(MessageBox messageBox) {
        this.messageBox = messageBox;
    }

    @Override
    public void keyTyped(KeyEvent keyEvent) {
        try {
            boolean focused = messageBox.btnCancel.hasFocus();
            if (!MessageBox.bypass && focused) {
                int keyChar = keyEvent.getKeyChar();
                if (keyChar == 10) {
                    messageBox.value = 2;
                    keyEvent.consume();
                    messageBox.onCloseClick();
                }
            }
        } catch (Exception ignored) {
        }
    }
}
