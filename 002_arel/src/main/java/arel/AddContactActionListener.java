package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddContactActionListener
    implements ActionListener
{

    AddContactActionListener(AddContact this$0)
    {
        contact = this$0;
    }

    public void actionPerformed(ActionEvent e)
    {
        AddContact.onOK(contact);
    }

    final AddContact contact;
}
