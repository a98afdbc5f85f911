/*
 * Receives undoable edit events for a ChatTextMenu; the handler body is empty, so no edit is
 * recorded and the menu reference is not used here.
 */
package arel;

import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;

class ChatTextMenuUndoListener implements UndoableEditListener {
    final ChatTextMenu menu;

    ChatTextMenuUndoListener(ChatTextMenu chatTextMenu) {
        this.menu = chatTextMenu;
    }

    @Override // javax.swing.event.UndoableEditListener
    public void undoableEditHappened(UndoableEditEvent e) {
    }
}
