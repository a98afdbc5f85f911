/*
 * Hands each key release to FriendsListPanel.handleKeyReleased together with the panel; presses
 * and typed keys go unhandled.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class FriendsListKeyListener extends KeyAdapter
{
    final FriendsListPanel panel;

    FriendsListKeyListener(FriendsListPanel friendslistpanel)
    {
        panel = friendslistpanel;
    }
    
    @Override
    public void keyReleased(KeyEvent keyevent)
    {
        FriendsListPanel.handleKeyReleased(panel, keyevent);
    }
}
