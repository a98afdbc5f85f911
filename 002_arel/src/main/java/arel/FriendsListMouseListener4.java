/*
 * Passes mouse enter, exit and release events to the matching static handlers of the
 * FriendsListPanel given at construction, without the event details.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class FriendsListMouseListener4 extends MouseAdapter {

	final FriendsListPanel panel;

	FriendsListMouseListener4(FriendsListPanel panel) {
		this.panel = panel;
	}

	@Override
	public void mouseEntered(MouseEvent event) {
		FriendsListPanel.handleEnter(this.panel);
	}

	@Override
	public void mouseExited(MouseEvent event) {
		FriendsListPanel.handleExit(this.panel);
	}

	@Override
	public void mouseReleased(MouseEvent event) {
		FriendsListPanel.handleRelease(this.panel);
	}
}
