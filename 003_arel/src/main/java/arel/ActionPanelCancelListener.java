package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionPanelCancelListener implements ActionListener 
{

final ActionHandler owner;

/**
 * @param panel
 */
ActionPanelCancelListener( ActionHandler panel )
	{
	owner = panel;
	}

/* (non-Javadoc)
 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
 */
public void actionPerformed( ActionEvent e )
	{
	ActionHandler.cancel( owner );
	}
}
