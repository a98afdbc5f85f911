/*
 * Switches the owner to offline: deselects the sync button, sets mode 4, selects the offline
 * button, then records that button as the current selection, in that order.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OwnerActionListener13 implements ActionListener
{
	OwnerActionListener13(final ActionHandler owner){super();this.owner=owner;}
	final ActionHandler owner;
    public void actionPerformed(ActionEvent e)
	{
	      ActionHandler.getSyncButton(owner).setSelected(false); 
	     ActionHandler.setMode(owner,(short)4);
         ActionHandler.getOfflineButton(owner).setSelected(true);
	     ActionHandler.setSelection(owner,ActionHandler.getOfflineButton(owner));
	 } 
	
	
}
