/*
 * Listens to history for a ManagePBook: a history update refreshes it through updateHistory(book),
 * and a phone book update passes the new contact list to updateHistory(book, contacts).
 */
package arel;

import arel.registry.HistoryAdapter;

import java.util.ArrayList;

class ManagePBookHistoryListener extends HistoryAdapter {

    final ManagePBook book;

    ManagePBookHistoryListener(ManagePBook book) {
        super();
        this.book = book;
    }

    @Override
    public void historyUpdated() {
        ManagePBook.updateHistory(book);
    }

    @Override
    public void phoneBookUpdated(ArrayList contacts) {
        ManagePBook.updateHistory(book, contacts);
    }
}
