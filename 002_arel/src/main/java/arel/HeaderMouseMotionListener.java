package arel;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/** The mouse moving over the column headers of a found-friends list: the header under it lights up. */
class HeaderMouseMotionListener extends MouseMotionAdapter {

	final FriendsListPanel panel;

	HeaderMouseMotionListener(FriendsListPanel panel) {
		this.panel = panel;
	}

	public void mouseMoved(MouseEvent event) {
		FriendsListPanel.onHeaderMoved(panel, event.getPoint());
	}
}
