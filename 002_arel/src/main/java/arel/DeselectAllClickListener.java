package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/* The Deselect all button of the send-contacts window */
class DeselectAllClickListener implements ActionListener {

	final ManageSendContacts contacts;

	DeselectAllClickListener(ManageSendContacts contacts) {
		this.contacts = contacts;
	}

	public void actionPerformed(ActionEvent event) {
		ManageSendContacts.onSelectAll(this.contacts, false);
	}
}
