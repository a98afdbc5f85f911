package arel;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class SearchContactSelectionListener implements ListSelectionListener {
    final SearchContactContent content;

    SearchContactSelectionListener(SearchContactContent content) {
        this.content = content;
    }

    public void valueChanged(ListSelectionEvent e) {
        SearchContactContent.onSelectionChanged(this.content, e);
    }
}
