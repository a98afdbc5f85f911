/*
 * Refreshes the address book's view each time the component this adapter is registered on becomes
 * shown.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class AddressBookShownAdapter extends ComponentAdapter {
    final AddressBook book;

    AddressBookShownAdapter(AddressBook book) {
        super();
        this.book = book;
    }

    @Override
    public void componentShown(ComponentEvent componentevent) {
        book.updateView();
    }
}
