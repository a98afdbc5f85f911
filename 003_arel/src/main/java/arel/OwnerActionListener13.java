package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OwnerActionListener13 implements ActionListener
{
	OwnerActionListener13(final ActionPanel2 owner){super();this.owner=owner;}
	final ActionPanel2 owner;
    public void actionPerformed(ActionEvent e)
	{
	      ActionPanel2.getSyncButton(owner).setSelected(false); 
	     ActionPanel2.setMode(owner,(short)4);
         ActionPanel2.getOfflineButton(owner).setSelected(true);
	     ActionPanel2.setSelection(owner,ActionPanel2.getOfflineButton(owner));
	 } 
	
	
}
