package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/* The Send button of the send-contacts window */
class SendContactsActionListener implements ActionListener {

	final ManageSendContacts contacts;

	SendContactsActionListener(ManageSendContacts contacts) {
		this.contacts = contacts;
	}

	public void actionPerformed(ActionEvent event) {
		ManageSendContacts.onSendClick(this.contacts);
	}
}
