/*
 * Routes each action event to PhoneBook.fireHomePhoneAction, together with the phone book passed
 * at construction.
 */
package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PhoneBookActionListener4 implements ActionListener {
	final PhoneBook phoneBook;

	PhoneBookActionListener4(PhoneBook argPhoneBook) {
		super();
		phoneBook = argPhoneBook;
	}

	public void actionPerformed(ActionEvent e) {
		PhoneBook.fireHomePhoneAction(phoneBook, e);
	}
}
