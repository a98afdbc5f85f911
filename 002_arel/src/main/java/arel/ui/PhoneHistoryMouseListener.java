/*
 * Passes each mouse click on the call log to PhoneHistoryBook.onClearSelectionInList for the book
 * given at construction. Presses, releases and other mouse events are ignored.
 */
package arel.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Слушатель, обрабатывающий клик мыши по журналу вызовов.
 *
 */
class PhoneHistoryMouseListener extends MouseAdapter {
	final PhoneHistoryBook historyBook;
	PhoneHistoryMouseListener(PhoneHistoryBook historyBook) {
		this.historyBook = historyBook;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		PhoneHistoryBook.onClearSelectionInList(historyBook);
	}
}
