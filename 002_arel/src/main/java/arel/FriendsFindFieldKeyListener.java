/*
 * Key listener that passes the panel and the event to FriendsListPanel.onFoundContactTextBoxTyped
 * on each key release; key presses and typed events are ignored.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class FriendsFindFieldKeyListener extends KeyAdapter {
    final FriendsListPanel panel;
    FriendsFindFieldKeyListener(FriendsListPanel panel) {
        this.panel = panel;
    }
    @Override
    public void keyReleased(KeyEvent e) {
        FriendsListPanel.onFoundContactTextBoxTyped(this.panel, e);
    }
}
