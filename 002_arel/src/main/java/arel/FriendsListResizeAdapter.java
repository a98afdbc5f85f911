package arel;

import java.awt.event.ComponentAdapter;

class FriendsListResizeAdapter extends ComponentAdapter {
    final FriendsListPanel panel;

    FriendsListResizeAdapter(FriendsListPanel friendslistpanel) {
        super();
        this.panel = friendslistpanel;
    }
}
