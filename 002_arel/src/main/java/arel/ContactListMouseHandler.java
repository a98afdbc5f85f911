/*
 * Forwards press and release points, and pointer exits, from the contact list's mouse events to
 * ContactList's static handlers; clicks, entries and motion fall to MouseAdapter's empty defaults.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ContactListMouseHandler extends MouseAdapter {

	final ContactList list;

	ContactListMouseHandler(ContactList arg) {
		this.list = arg;
	}

	@Override
	public void mousePressed(MouseEvent event) {
		ContactList.handlePress(this.list, event.getPoint());
	}

	@Override
	public void mouseReleased(MouseEvent event) {
		ContactList.handleRelease(this.list, event.getPoint());
	}

	@Override
	public void mouseExited(MouseEvent event) {
		ContactList.handleExit(this.list);
	}
}
