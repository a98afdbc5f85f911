/*
 * Focus listener that moves the highlight between the Send and Cancel buttons of a
 * ManageSendContacts panel. On focus gain Send is deselected and Cancel is selected, and on focus
 * loss Cancel is deselected. Exceptions in either handler are swallowed.
 */
package arel;

import arel.ui.MessengerButton;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class SendContactsFocusListener extends FocusAdapter
{
    SendContactsFocusListener(ManageSendContacts contacts)
    {
        super();
        this.contacts = contacts;
    }

    public void focusGained(FocusEvent e)
    {
        try
        {
            ManageSendContacts.getBtnSend(contacts).setSelected(false);
            ManageSendContacts.getBtnCancel(contacts).setSelected(true);
        }
        catch(Exception exception1)
        {
        }
    }

    public void focusLost(FocusEvent e)
    {
        try
        {
            MessengerButton temp = ManageSendContacts.getBtnCancel(contacts);
            // Unless ManageSendContacts.skipChecks is set, a missing Cancel button ends the
            // handler before setSelected is called.
            if(!ManageSendContacts.skipChecks)
            {
                if(temp == null)
                    return;
                temp = ManageSendContacts.getBtnCancel(contacts);
            }
            temp.setSelected(false);
        }
        catch(Exception exception1)
        {
        }
    }

    final ManageSendContacts contacts;
}
