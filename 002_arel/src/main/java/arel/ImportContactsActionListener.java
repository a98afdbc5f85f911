package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ImportContactsActionListener implements ActionListener {
    final ImportContacts contacts;

    ImportContactsActionListener(ImportContacts contacts) {
        this.contacts = contacts;
    }

    public void actionPerformed(ActionEvent event) {
        ImportContacts.onBackClicked(this.contacts);
    }
}
