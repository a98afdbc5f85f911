/*
 * Forwards each key release in the history book, with its event, to PhoneHistoryBook.releaseKey.
 */
package arel.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PhoneHistoryBookKeyAdapter extends KeyAdapter {
	final PhoneHistoryBook book;

	PhoneHistoryBookKeyAdapter(PhoneHistoryBook book) {
		this.book = book;
	}

	@Override
	public void keyReleased(KeyEvent event) {
		PhoneHistoryBook.releaseKey(book, event);
	}
}
