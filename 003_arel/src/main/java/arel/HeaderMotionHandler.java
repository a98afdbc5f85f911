package arel;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/** TablePanel: the column caption under the mouse lights up. */
class HeaderMotionHandler extends MouseMotionAdapter {
	final TablePanel owner;

	HeaderMotionHandler(TablePanel owner) {
		this.owner = owner;
	}

	public void mouseMoved(MouseEvent e) {
		TablePanel.onHeaderHovered(owner, e.getPoint());
	}
}
