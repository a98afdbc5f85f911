/*
 * Calls onClearSelectionInList on an MVMResultPanel for every mouse click, whatever the button or
 * click count.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MVMResultPanelMouseListener extends MouseAdapter {
	final MVMResultPanel panel;

	MVMResultPanelMouseListener(MVMResultPanel panel) {
		this.panel = panel;
	}

	@Override
	public void mouseClicked(MouseEvent event) {
		MVMResultPanel.onClearSelectionInList(panel);
	}
}
