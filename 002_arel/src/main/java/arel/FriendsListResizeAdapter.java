/*
 * Calls the friends list panel's resize method whenever the component it listens to changes size.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class FriendsListResizeAdapter extends ComponentAdapter {
    final FriendsListPanel panel;

    FriendsListResizeAdapter(FriendsListPanel friendslistpanel) {
        super();
        this.panel = friendslistpanel;
    }

    public void componentResized(ComponentEvent e) {
        panel.resize();
    }
}
