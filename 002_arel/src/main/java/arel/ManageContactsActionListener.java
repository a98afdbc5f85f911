/*
 * Calls showFindContactDialog on the wrapped ManageReceiveContacts whenever an action fires; the
 * event itself, including its command and source, is never read.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * <p>Titre: ManageContactsActionListener</p>
 * <p>Description: Action listener in ManageReceiveContacts</p>
 */

class ManageContactsActionListener implements ActionListener {
	final ManageReceiveContacts contacts;
	
	ManageContactsActionListener(ManageReceiveContacts contacts) {
		this.contacts = contacts;
	}
	
	@Override
    public void actionPerformed(ActionEvent ae) {
		contacts.showFindContactDialog();
	}

}
