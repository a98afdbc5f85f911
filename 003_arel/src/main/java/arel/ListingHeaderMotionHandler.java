package arel;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/** ListingPanel: the column caption under the mouse lights up. */
class ListingHeaderMotionHandler extends MouseMotionAdapter {
	final ListingPanel owner;

	ListingHeaderMotionHandler(ListingPanel owner) {
		this.owner = owner;
	}

	public void mouseMoved(MouseEvent e) {
		ListingPanel.accessHighlightHeaderAt(owner, e.getPoint());
	}
}
