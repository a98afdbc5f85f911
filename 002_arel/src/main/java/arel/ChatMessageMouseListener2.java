/*
 * Gives a chat message click handling and a hover cursor. Clicks go to the message's own handler,
 * and entering or leaving swaps between the theme's hover and default cursors.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import arel.ui.Theme;

class ChatMessageMouseListener2 extends MouseAdapter {
    final ChatMessage chatMessage;

    ChatMessageMouseListener2(ChatMessage chatMessage) {
        this.chatMessage = chatMessage;
    }

    @Override
    public void mouseClicked(MouseEvent event) {
        this.chatMessage.handleMouseClicked();
    }

    @Override
    public void mouseEntered(MouseEvent event) {
        this.chatMessage.setCursor(Theme.hoverCursor);
    }

    @Override
    public void mouseExited(MouseEvent event) {
        // Restoring the default cursor on exit keeps the hover cursor from sticking.
        this.chatMessage.setCursor(Theme.defaultCursor);
    }
}
