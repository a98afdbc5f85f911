/*
 * Calls toggle on the ActionPanel5 given at construction for every action event, without looking
 * at the event's source or command.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToggleActionListener4 implements ActionListener 
{

final ActionPanel5 owner;

/**
 * @param panel
 */
ToggleActionListener4( ActionPanel5 panel )
	{
	owner = panel;
	}
/* (non-Javadoc)
 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
 */
public void actionPerformed( ActionEvent e )
	{
	owner.toggle( );
	}
}
