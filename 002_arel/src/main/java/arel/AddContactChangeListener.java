/*
 * Forwards each change event to controlOK on the wrapped AddContact, ignoring the event's own
 * contents.
 */
package arel;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class AddContactChangeListener implements ChangeListener {
	final AddContact contact;

	AddContactChangeListener(AddContact contact) {
		this.contact = contact;
	}

	public void stateChanged(ChangeEvent e) {
		contact.controlOK();
	}
}
