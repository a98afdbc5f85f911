package arel;

import java.awt.event.ComponentAdapter;

class FriendsListPanelAdapter extends ComponentAdapter {
   final FriendsListPanel panel;
   FriendsListPanelAdapter(FriendsListPanel v)  { panel=v; }
}
