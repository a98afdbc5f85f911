package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** Presses and releases on the column headers of a found-friends list: a release sorts by the column. */
class HeaderMouseListener extends MouseAdapter {

	final FriendsListPanel panel;

	HeaderMouseListener(FriendsListPanel panel) {
		this.panel = panel;
	}

	public void mousePressed(MouseEvent event) {
		FriendsListPanel.onHeaderPressed(panel, event.getPoint());
	}

	public void mouseReleased(MouseEvent event) {
		FriendsListPanel.onHeaderReleased(panel, event.getPoint());
	}

	public void mouseExited(MouseEvent event) {
		FriendsListPanel.onHeaderExited(panel);
	}
}
