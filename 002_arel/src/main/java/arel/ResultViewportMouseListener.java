package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A click on the empty part of the received-files history clears the selection.
 */
class ResultViewportMouseListener extends MouseAdapter {
	final MFResultPanel panel;

	ResultViewportMouseListener(MFResultPanel panel) {
		this.panel = panel;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		MFResultPanel.clearSelection(panel);
	}
}
