/*
 * Turns each action event into a call to Chat.handleWindowAction for the chat held by the given
 * window; the event object itself is not used.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ChatWindowActionListener implements ActionListener {
    final Chat.ChatTextWindow window;

    ChatWindowActionListener(Chat.ChatTextWindow window) {
        this.window = window;
    }

    public void actionPerformed(ActionEvent e) {
        Chat.handleWindowAction(window.chat);
    }
}
