package arel;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/** ItemListPanel: the row under the mouse shows its tool tip. */
class ItemListTableMotionHandler extends MouseMotionAdapter {
	final ItemListPanel owner;

	ItemListTableMotionHandler(ItemListPanel owner) {
		this.owner = owner;
	}

	public void mouseMoved(MouseEvent e) {
		ItemListPanel.tooltipAt(owner, e);
	}
}
