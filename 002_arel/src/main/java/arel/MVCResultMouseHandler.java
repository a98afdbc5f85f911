/*
 * Passes each mouse click on the result panel to MVCResultPanel.handleClick; other mouse events
 * are ignored.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MVCResultMouseHandler extends MouseAdapter {

	final MVCResultPanel panel;

	MVCResultMouseHandler(MVCResultPanel arg) {
		this.panel = arg;
	}

	@Override
	public void mouseClicked(MouseEvent event) {
		MVCResultPanel.handleClick(this.panel);
	}
}
