/*
 * Keeps the ManageSendContacts view in step with its component. Resizing calls
 * ManageSendContacts.resize, and showing the component refreshes it through updateView.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ContactsResizeListener extends ComponentAdapter { ContactsResizeListener(ManageSendContacts contacts) {
    this.contacts = contacts;
  }
  
  final ManageSendContacts contacts;
  
  public void componentResized(ComponentEvent e)
  {
    ManageSendContacts.resize(this.contacts);
  }
  
  public void componentShown(ComponentEvent e)
  {
    ManageSendContacts.updateView(this.contacts);
  }
}
