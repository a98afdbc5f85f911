/*
 * Forwards key releases to PhoneBook.handleKey, not releaseKey, passing the event through
 * unchanged.
 */
package arel.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PhoneBookKeyListener extends KeyAdapter {
	final PhoneBook book;

	PhoneBookKeyListener(PhoneBook book) {
		this.book = book;
	}

	@Override
	public void keyReleased(KeyEvent event) {
		PhoneBook.handleKey(book, event);
	}
}
