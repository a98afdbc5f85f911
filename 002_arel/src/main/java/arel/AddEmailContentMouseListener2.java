/*
 * Clears the email content's item list selection on each mouse press.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class AddEmailContentMouseListener2 extends MouseAdapter {
    final AddEmailContent content;

    AddEmailContentMouseListener2(AddEmailContent content) {
        this.content = content;
    }

    @Override
    public void mousePressed(MouseEvent event) {
        // Any exception from the clear is swallowed, so a press never throws into event dispatch.
        try {
            this.content.getListItems().clearSelection();
        } catch (Exception ignored) {
        }
    }
}
