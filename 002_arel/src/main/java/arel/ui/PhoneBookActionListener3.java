/*
 * Action listener that calls PhoneBook's static phone-book-manager handler for its book on every
 * action event.
 */
package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PhoneBookActionListener3 implements ActionListener {

    public void actionPerformed(ActionEvent actionevent) {
        PhoneBook.onPBookManagerClicked(book);
    }

    final PhoneBook book;

    PhoneBookActionListener3(PhoneBook phonebook) {
        book = phonebook;
    }
}
