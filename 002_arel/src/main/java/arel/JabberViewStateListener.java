/*
 * On any action, switches the contacts list to view state 1 through changeViewState; the stored
 * ActionHandler and the event are not read.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JabberViewStateListener
  implements ActionListener
{
  final JabberContactsList contactsList;
  final ActionHandler actionHandler;

  JabberViewStateListener(ActionHandler actionHandler, JabberContactsList contactsList)
  {
    this.actionHandler = actionHandler;
    this.contactsList = contactsList;
  }
  
  public void actionPerformed(ActionEvent actionEvent)
  {
    contactsList.changeViewState((byte)1);
  }
}
