/*
 * Wires the chat text menu's delete action: each action event calls ChatTextMenu.onDeleteClicked
 * with the menu captured at construction.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ChatTextMenuActionListener implements ActionListener {
    final ChatTextMenu chatTextMenu;

    ChatTextMenuActionListener(ChatTextMenu chatTextMenu) {
        this.chatTextMenu = chatTextMenu;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        ChatTextMenu.onDeleteClicked(this.chatTextMenu);
    }
}
