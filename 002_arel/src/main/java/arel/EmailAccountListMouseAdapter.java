/*
 * Forwards each mouse release to the panel given at construction, passing only the release point,
 * so the panel decides what was hit.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class EmailAccountListMouseAdapter extends MouseAdapter {

	final EmailAccountListPanel panel;

	EmailAccountListMouseAdapter(final EmailAccountListPanel panel) {
		this.panel = panel;

	}

	/**
	 * @see java.awt.event.MouseAdapter#mouseReleased(java.awt.event.MouseEvent)
	 */
	@Override
	public void mouseReleased(final MouseEvent e) {
		this.panel.onMouseReleased(e.getPoint());
	}

}
