/*
 * Routes each action event to ActionPanel2.apply for the panel stored at construction; the event's
 * source and command are not read.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ApplyActionListener3 implements ActionListener 
{

final ActionPanel2 owner;

/**
 * @param panel
 */
ApplyActionListener3( ActionPanel2 panel )
	{
	owner = panel;
	}
/* (non-Javadoc)
 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
 */
public void actionPerformed( ActionEvent e )
	{
	ActionPanel2.apply( owner );
	}
}
