/*
 * Reports mouse exit, press and release to MsgNotificationPanel's static handlers; press and
 * release pass only the event's point, and exit passes nothing.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TableMouseListener extends MouseAdapter {

	final MsgNotificationPanel panel;

	TableMouseListener(MsgNotificationPanel panel) {
		this.panel = panel;
	}

	@Override
	public void mouseExited(MouseEvent event) {
		MsgNotificationPanel.onExit(panel);
	}

	@Override
	public void mouseReleased(MouseEvent event) {
		MsgNotificationPanel.onRelease(panel, event.getPoint());
	}

	@Override
	public void mousePressed(MouseEvent event) {
		MsgNotificationPanel.onPress(panel, event.getPoint());
	}
}
