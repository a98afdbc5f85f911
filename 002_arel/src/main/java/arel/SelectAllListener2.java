package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The Select All button of ManageReceiveContacts: selects every contact of the list. */
class SelectAllListener2 implements ActionListener {
	final ManageReceiveContacts contacts;

	SelectAllListener2(ManageReceiveContacts contacts) {
		this.contacts = contacts;
	}

	public void actionPerformed(ActionEvent e) {
		ManageReceiveContacts.onSelectAllClick(contacts, true);
	}
}
