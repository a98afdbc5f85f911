/*
 * Clears the result selection of an MRFResultPanel on every mouse click, whatever the button or
 * click count.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MRFResultPanelMouseListener extends MouseAdapter {
	final MRFResultPanel panel;

	MRFResultPanelMouseListener(MRFResultPanel panel) {
		this.panel = panel;
	}

	@Override
	public void mouseClicked(MouseEvent event) {
		MRFResultPanel.clearResultSelection(panel);
	}
}
