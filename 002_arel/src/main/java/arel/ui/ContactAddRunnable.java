/*
 * Runnable whose run asks the application-wide contact manager to add a contact and discards any
 * exception that call throws.
 */
package arel.ui;

import arel.SeeUApplication;

class ContactAddRunnable implements Runnable {

    ContactAddRunnable(ContactEditor contacteditor) {
        contactPanel = contacteditor;
    }

    public void run() {
        try {
            SeeUApplication.getContactManager().addContact();
        }
        catch (Exception exception) { }
    }

    final ContactEditor contactPanel;
}
