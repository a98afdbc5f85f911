package arel;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/** ListingPanel: the row under the mouse lights up. */
class TableMotionHandler extends MouseMotionAdapter {
	final ListingPanel owner;

	TableMotionHandler(ListingPanel owner) {
		this.owner = owner;
	}

	public void mouseMoved(MouseEvent e) {
		ListingPanel.accessHoverRow(owner, e.getPoint());
	}
}
