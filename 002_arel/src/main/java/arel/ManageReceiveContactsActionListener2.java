/*
 * Calls ManageReceiveContacts.onAction with the stored instance on every action event, ignoring
 * the event's source and command.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ManageReceiveContactsActionListener2 implements ActionListener {

	final ManageReceiveContacts manageReceiveContacts;

	ManageReceiveContactsActionListener2(
			ManageReceiveContacts contacts) {
		this.manageReceiveContacts = contacts;
	}

	public void actionPerformed(ActionEvent event) {
		ManageReceiveContacts.onAction(manageReceiveContacts);
	}
}
