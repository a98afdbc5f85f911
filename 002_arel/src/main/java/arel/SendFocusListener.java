package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/* The Send button shows itself selected while it has the focus (SendContactsFocusListener does it for Cancel) */
class SendFocusListener extends FocusAdapter {

	final ManageSendContacts contacts;

	SendFocusListener(ManageSendContacts contacts) {
		this.contacts = contacts;
	}

	public void focusGained(FocusEvent e) {
		try {
			ManageSendContacts.getBtnCancel(contacts).setSelected(false);
			ManageSendContacts.getBtnSend(contacts).setSelected(true);
		} catch (Exception exception) {
		}
	}

	public void focusLost(FocusEvent e) {
		try {
			ManageSendContacts.getBtnSend(contacts).setSelected(false);
		} catch (Exception exception) {
		}
	}
}
