/*
 * On each action, calls ManageSendContacts.onSelectAll with true for its contacts view, whatever
 * the event holds.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SendContactsActionListener2 implements ActionListener {

	final ManageSendContacts contacts;

	SendContactsActionListener2(ManageSendContacts contacts) {
		this.contacts = contacts;
	}

	public void actionPerformed(ActionEvent event) {
		ManageSendContacts.onSelectAll(this.contacts, true);
	}
}
