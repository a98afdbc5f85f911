/*
 * On mouse release stores 3 in the message box's value field before calling onCloseClick, so the
 * close handler sees that result.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MessageBoxMouseAdapter extends MouseAdapter {
    final MessageBox messageBox;

    MessageBoxMouseAdapter(MessageBox messageBox) {
        this.messageBox = messageBox;
    }

    @Override
    public void mouseReleased(MouseEvent event) {
        this.messageBox.value = 3;
        this.messageBox.onCloseClick();
    }
}
