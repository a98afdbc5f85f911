/*
 * Sends each mouse click to MPBResultPanel.handleClick for its panel, without passing the event.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MPBResultPanelMouseAdapter extends MouseAdapter {

	final MPBResultPanel panel;

	MPBResultPanelMouseAdapter(MPBResultPanel panel) {
		this.panel = panel;
	}

	@Override
	public void mouseClicked(MouseEvent event) {
		MPBResultPanel.handleClick(panel);
	}
}
