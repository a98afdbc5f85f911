/*
 * Forwards each key release in the phone book, with its event, to PhoneBook.releaseKey.
 */
package arel.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PhoneBookKeyAdapter extends KeyAdapter {
	final PhoneBook book;

	PhoneBookKeyAdapter(PhoneBook book) {
		this.book = book;
	}

	@Override
	public void keyReleased(KeyEvent event) {
		PhoneBook.releaseKey(book, event);
	}
}
