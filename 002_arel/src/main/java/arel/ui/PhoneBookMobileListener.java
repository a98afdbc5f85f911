package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The mobile number item of the phone book's number menu: the entry dials its mobile number. */
class PhoneBookMobileListener implements ActionListener {
	final PhoneBook book;

	PhoneBookMobileListener(PhoneBook book) {
		this.book = book;
	}

	public void actionPerformed(ActionEvent event) {
		PhoneBook.fireMobileAction(book, event);
	}
}
