/*
 * Action listener that ignores the event's details and calls refreshContacts on its ActionHandler
 * each time it fires.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ContactsRefreshListener implements ActionListener
{
    final ActionHandler owner;
    
    ContactsRefreshListener(ActionHandler actionhandler)
    {
        owner = actionhandler;
    }
    
    @Override
    public void actionPerformed(ActionEvent actionevent)
    {
    	owner.refreshContacts();
    }
}
