package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OwnerActionListener12 implements ActionListener
{
    OwnerActionListener12(final ActionHandler owner){super();this.owner=owner;}
	final ActionHandler owner;
    public void actionPerformed(ActionEvent e)
	{
			ActionHandler.refreshStatus(owner);
			
	 }
 }
