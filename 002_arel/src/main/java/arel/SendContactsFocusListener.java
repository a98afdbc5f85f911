package arel;

import arel.ui.MessengerButton;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class SendContactsFocusListener extends FocusAdapter
{
    SendContactsFocusListener(ManageSendContacts this$0)
    {
        super();
        contacts = this$0;
    }

    public void focusGained(FocusEvent e)
    {
        try
        {
            ManageSendContacts._access$200(contacts).setSelected(false);
            ManageSendContacts._access$300(contacts).setSelected(true);
        }
        catch(Exception exception1)
        {
        }
    }

    public void focusLost(FocusEvent e)
    {
        try
        {
            MessengerButton temp = ManageSendContacts._access$300(contacts);
            if(!ManageSendContacts.skipChecks)
            {
                if(temp == null)
                    return;
                temp = ManageSendContacts._access$300(contacts);
            }
            temp.setSelected(false);
        }
        catch(Exception exception1)
        {
        }
    }

    final ManageSendContacts contacts;
}
