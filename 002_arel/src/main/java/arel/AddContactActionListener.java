/*
 * Action listener that forwards every action event to AddContact.onOK for the dialog stored at
 * construction; the event itself is ignored.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddContactActionListener
    implements ActionListener
{

    AddContactActionListener(AddContact contact)
    {
        this.contact = contact;
    }

    public void actionPerformed(ActionEvent e)
    {
        AddContact.onOK(contact);
    }

    final AddContact contact;
}
