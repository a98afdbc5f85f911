package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ApplyActionListener3 implements ActionListener 
{

final ActionHandler owner;

/**
 * @param panel
 */
ApplyActionListener3( ActionHandler panel )
	{
	owner = panel;
	}
/* (non-Javadoc)
 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
 */
public void actionPerformed( ActionEvent e )
	{
	ActionHandler.apply( owner );
	}
}
