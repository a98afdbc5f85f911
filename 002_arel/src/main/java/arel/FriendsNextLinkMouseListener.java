/*
 * Makes a component act as a link on a FriendsListPanel: mouse enter and exit call the panel's
 * link handlers, and a mouse release calls onNextPressed.
 */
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
		FriendsListPanel.onLinkEntered(panel);
	}

	@Override
	public void mouseExited(MouseEvent event) {
		FriendsListPanel.onLinkExited(panel);
	}

	@Override
	public void mouseReleased(MouseEvent event) {
		FriendsListPanel.onNextPressed(panel);
	}
}
