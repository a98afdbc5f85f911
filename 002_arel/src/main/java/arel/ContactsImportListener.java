/*
 * Forwards every action event, whatever its source or command, to ImportContacts.onFinishClicked
 * for the dialog it was built with.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ContactsImportListener implements ActionListener {

    final ImportContacts contacts;

    ContactsImportListener(ImportContacts contacts) {
        this.contacts = contacts;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        ImportContacts.onFinishClicked(contacts);
    }
}
