/*
 * On each action, asks the JabberContactsList to switch to sort type 2 through changeSortType,
 * whatever the event holds.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JabberSortActionListener implements ActionListener
{
	final ActionHandler owner;
    final JabberContactsList list;
    
    JabberSortActionListener(ActionHandler actionhandler, JabberContactsList jabbercontactslist)
    {
    	owner = actionhandler;
        list = jabbercontactslist;
    }
    
    @Override
    public void actionPerformed(ActionEvent actionevent)
    {
        list.changeSortType((short)2);
    }
}
