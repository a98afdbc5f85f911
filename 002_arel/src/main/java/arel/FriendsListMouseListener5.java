/*
 * Forwards mouse release, with the point where it happened, and mouse exit to the friends list
 * panel, which does the actual handling.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class FriendsListMouseListener5 extends MouseAdapter {
    final FriendsListPanel friendsPanel;

    FriendsListMouseListener5(FriendsListPanel friendsPanel) {
        this.friendsPanel = friendsPanel;
    }

    @Override
    public void mouseReleased(MouseEvent event) {
        // getPoint is in the coordinate space of the component that fired the event.
        this.friendsPanel.handleMouseReleased(event.getPoint());
    }

    @Override
    public void mouseExited(MouseEvent event) {
        this.friendsPanel.handleMouseExited();
    }
}
