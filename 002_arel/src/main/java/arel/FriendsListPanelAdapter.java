/*
 * Calls the friends list panel's resize method whenever the component it listens to is resized.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class FriendsListPanelAdapter extends ComponentAdapter {
   final FriendsListPanel panel;
   FriendsListPanelAdapter(FriendsListPanel v)  { panel=v; }

   public void componentResized(ComponentEvent e) { panel.resize(); }
}
