/*
 * Action listener that passes its book and each action event to PhoneHistoryBook's static
 * remove-phone handler.
 */
package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PhoneHistoryBookListener implements ActionListener {

    final PhoneHistoryBook book;

    PhoneHistoryBookListener(PhoneHistoryBook phonehistorybook) {
        book = phonehistorybook;
    }

    public void actionPerformed(ActionEvent actionevent) {
        PhoneHistoryBook.fireRemovePhoneAction(book, actionevent);
    }
}
