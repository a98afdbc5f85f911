/*
 * Forwards each mouse-move point to ContactList.onMouseMoved with the stored list; drags fall to
 * the adapter's empty default.
 */
package arel;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class ContactListMouseMotionHandler extends MouseMotionAdapter {
	final ContactList contactList;
	ContactListMouseMotionHandler(final ContactList list) {
		this.contactList = list;
	}
	@Override
	public void mouseMoved(final MouseEvent event) {
		ContactList.onMouseMoved(this.contactList, event.getPoint());
	}
}
