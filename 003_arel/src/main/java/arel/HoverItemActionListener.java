/*
 * Forwards each action event to HoverItem.handleAction for the item given at construction; the
 * event's source and command are not read.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HoverItemActionListener implements ActionListener 
{

final HoverItem owner;

/**
 * @param item
 */
HoverItemActionListener( HoverItem item )
	{
	owner = item;
	}
/* (non-Javadoc)
 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
 */
public void actionPerformed( ActionEvent e )
	{
	HoverItem.handleAction( owner );
	}
}
