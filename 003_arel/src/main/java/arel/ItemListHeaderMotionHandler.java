package arel;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/** ItemListPanel: the column caption under the mouse lights up. */
class ItemListHeaderMotionHandler extends MouseMotionAdapter {
	final ItemListPanel owner;

	ItemListHeaderMotionHandler(ItemListPanel owner) {
		this.owner = owner;
	}

	public void mouseMoved(MouseEvent e) {
		ItemListPanel.hoverColumnAt(owner, e.getPoint());
	}
}
