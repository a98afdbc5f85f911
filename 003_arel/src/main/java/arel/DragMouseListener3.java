/*
 * Mouse handling for a ColumnHeaderTablePanel: a press highlights the column under the pointer, a
 * release selects the column under the release point, and leaving the component clears the hover
 * state.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class DragMouseListener3 extends MouseAdapter {
    final ColumnHeaderTablePanel owner;
	DragMouseListener3(ColumnHeaderTablePanel owner) {
        this.owner = owner;
    }

    public void mouseReleased(MouseEvent e) {
		ColumnHeaderTablePanel.selectColumnFor(owner,e.getPoint());
	}

    public void mousePressed(MouseEvent e) {
		ColumnHeaderTablePanel.highlightColumnFor(owner,e.getPoint());
	}

    public void mouseExited(MouseEvent e) {
		ColumnHeaderTablePanel.clearHoverFor(owner);
	}
}
