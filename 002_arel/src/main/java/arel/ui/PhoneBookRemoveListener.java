package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The Remove item of the phone book's entry menu: asks, then removes the entry. */
class PhoneBookRemoveListener implements ActionListener {
	final PhoneBook book;

	PhoneBookRemoveListener(PhoneBook book) {
		this.book = book;
	}

	public void actionPerformed(ActionEvent event) {
		PhoneBook.fireRemoveAction(book, event);
	}
}
