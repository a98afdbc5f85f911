/*
 * Any action event switches the contacts list to sort type 0 through changeSortType, whatever the
 * event's source or command.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JabberContactsSortListener implements ActionListener
{
  final JabberContactsList list;
  final ActionHandler sortOwner;

  JabberContactsSortListener(ActionHandler handler, JabberContactsList contactsList)
  {
    sortOwner = handler;
    list = contactsList;
  }

  public void actionPerformed(ActionEvent actionevent)
  {
    list.changeSortType((short)0);
  }
}
