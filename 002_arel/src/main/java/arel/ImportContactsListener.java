/*
 * Action listener that hands any action event to ImportContacts.onCancelClicked for the
 * ImportContacts instance it was built with.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ImportContactsListener implements ActionListener {

   final ImportContacts contacts;


   ImportContactsListener(ImportContacts contacts) {
      this.contacts = contacts;
   }

   public void actionPerformed(ActionEvent event) {
      ImportContacts.onCancelClicked(this.contacts);
   }
}
