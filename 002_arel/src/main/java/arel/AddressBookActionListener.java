/*
 * Routes each action event to AddressBook.handleAction for the book given at construction,
 * whatever the event holds.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddressBookActionListener implements ActionListener {

	final AddressBook book;

	AddressBookActionListener(AddressBook book) {
		this.book = book;
	}

	public void actionPerformed(ActionEvent event) {
		AddressBook.handleAction(this.book);
	}
}
