package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class FriendsNextLinkMouseListener extends MouseAdapter {
	final FriendsListPanel panel;

	FriendsNextLinkMouseListener(FriendsListPanel panel) {
		this.panel = panel;
	}

	@Override
	public void mouseEntered(MouseEvent event) {
		FriendsListPanel._access$800(panel);
	}

	@Override
	public void mouseExited(MouseEvent event) {
		FriendsListPanel._access$900(panel);
	}

	@Override
	public void mouseReleased(MouseEvent event) {
		FriendsListPanel._access$1100(panel);
	}
}
