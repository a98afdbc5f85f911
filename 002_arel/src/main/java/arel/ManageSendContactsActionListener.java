/*
 * Calls ManageSendContacts.onCancelClick for every action event, so any component it is added to
 * acts as a cancel control.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ManageSendContactsActionListener implements ActionListener {
	final ManageSendContacts contacts;

	ManageSendContactsActionListener(ManageSendContacts
			contacts) {
		this.contacts = contacts;
	}

	public void actionPerformed(ActionEvent event) {
		ManageSendContacts.onCancelClick(contacts);
	}
}
