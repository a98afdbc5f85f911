/*
 * Forwards every action event to ImportContacts.onNextClicked and ignores the event details.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

@SuppressWarnings("all")
class ImportContactsNextListener implements ActionListener
{
  final ImportContacts importContacts;
  
  ImportContactsNextListener(ImportContacts $importContacts)
  {
    this.importContacts = $importContacts;
  }
  
  public void actionPerformed(ActionEvent event)
  {
    this.importContacts.onNextClicked();
  }
}
