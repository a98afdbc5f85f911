/*
 * Action listener that calls ManageReceiveContacts.onSelectAllClick with false for its stored
 * panel each time the action fires, ignoring the event.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ManageReceiveContactsActionListener
    implements ActionListener
{

    ManageReceiveContactsActionListener(ManageReceiveContacts contacts)
    {
        this.contacts = contacts;
    }

    public void actionPerformed(ActionEvent e)
    {
        ManageReceiveContacts.onSelectAllClick(contacts, false);
    }

    final ManageReceiveContacts contacts;
}
