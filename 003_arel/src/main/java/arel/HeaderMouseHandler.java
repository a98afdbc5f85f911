package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** TablePanel's column captions: a press draws the caption pressed, the release sorts by its column, leaving clears the press. */
class HeaderMouseHandler extends MouseAdapter {
	final TablePanel owner;

	HeaderMouseHandler(TablePanel owner) {
		this.owner = owner;
	}

	public void mousePressed(MouseEvent e) {
		TablePanel.onHeaderPressed(owner, e.getPoint());
	}

	public void mouseReleased(MouseEvent e) {
		TablePanel.onHeaderClicked(owner, e.getPoint());
	}

	public void mouseExited(MouseEvent e) {
		TablePanel.onHeaderReleased(owner);
	}
}
