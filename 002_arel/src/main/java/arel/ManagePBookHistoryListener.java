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
        ManagePBook._access$000(book);
    }

    @Override
    public void phoneBookUpdated(ArrayList contacts) {
        ManagePBook._access$100(book, contacts);
    }
}
