package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/** Enter on the Cancel button of ManageReceiveContacts closes the window. */
class ManageReceiveContactsKeyListener2 extends KeyAdapter {
	final ManageReceiveContacts contacts;

	ManageReceiveContactsKeyListener2(ManageReceiveContacts contacts) {
		this.contacts = contacts;
	}

	public void keyTyped(KeyEvent e) {
		try {
			if (ManageReceiveContacts.getBtnCancel(contacts).hasFocus() && e.getKeyChar() == '\n')
				ManageReceiveContacts.onAction(contacts);
		} catch (Exception exception) {
		}
	}
}
