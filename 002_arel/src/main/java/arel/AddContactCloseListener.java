/*
 * Forwards every action event it receives to the add-contact window's onCloseClick handler; the
 * event object itself is never read.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddContactCloseListener implements ActionListener {
     AddContactCloseListener(VCAddContactWindow addContactWindow) {
        window = addContactWindow;
    }

    public void actionPerformed(ActionEvent event) {
        window.onCloseClick();
    }

     final VCAddContactWindow window;
}
