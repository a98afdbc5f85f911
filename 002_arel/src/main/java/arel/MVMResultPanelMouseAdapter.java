/*
 * Forwards click, press and enter events, each with its MouseEvent, to the matching static
 * MVMResultPanel handler for the stored panel; release and exit are left empty.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MVMResultPanelMouseAdapter extends MouseAdapter {

	final MVMResultPanel panel;

	MVMResultPanelMouseAdapter(MVMResultPanel panel) {
		this.panel = panel;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		MVMResultPanel.handleClick(panel, e);
	}

	@Override
	public void mousePressed(MouseEvent e) {
		MVMResultPanel.handlePress(panel, e);
	}

	@Override
	public void mouseEntered(MouseEvent e) {
		MVMResultPanel.handleEnter(panel, e);
	}
}
