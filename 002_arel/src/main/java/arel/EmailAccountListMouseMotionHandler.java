package arel;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/** The mouse moving over the list of accounts: the account under it is noted, as on a release. */
class EmailAccountListMouseMotionHandler extends MouseMotionAdapter {

	final EmailAccountListPanel panel;

	EmailAccountListMouseMotionHandler(EmailAccountListPanel panel) {
		this.panel = panel;
	}

	public void mouseMoved(MouseEvent e) {
		panel.onMouseReleased(e.getPoint());
	}
}
