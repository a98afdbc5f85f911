/*
 * Passes the pointer position of each mouse move over the friends list panel to the static
 * FriendsListPanel.handleMouseMoved, with the panel as its first argument.
 */
package arel;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class FriendsListPanelMouseMotionAdapter extends MouseMotionAdapter {
    final FriendsListPanel panel;

    FriendsListPanelMouseMotionAdapter(FriendsListPanel friendsListPanel) {
        this.panel = friendsListPanel;
    }

    @Override // java.awt.event.MouseMotionAdapter, java.awt.event.MouseMotionListener
    public void mouseMoved(MouseEvent e) {
        FriendsListPanel.handleMouseMoved(this.panel, e.getPoint());
    }
}
