/*
 * Each button action creates a new AddressBookLoader, hands it this listener (and through it the
 * address book), and calls its start method.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddressBookButtonListener implements ActionListener {
    final AddressBook addressBook;

    AddressBookButtonListener(AddressBook addressBook) {
        this.addressBook = addressBook;
    }

    public void actionPerformed(ActionEvent event) {
        new AddressBookLoader(this).start();
    }
}
