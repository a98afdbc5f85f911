/*
 * Forwards every action event to the popup menu's onResendRequestToCommunicate handler.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VCPopupMenuListener3
	implements ActionListener
{	
	final VCPopupMenu menu;
 
	VCPopupMenuListener3(final VCPopupMenu menu)
	{	
		this.menu = menu;
	}

	public void actionPerformed(ActionEvent e)
	{
		menu.onResendRequestToCommunicate();
	}		
}
