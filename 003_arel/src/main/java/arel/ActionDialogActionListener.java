/*
 * Forwards every action event to ActionDialog.performAction for the dialog given at construction,
 * without reading the event itself.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionDialogActionListener implements ActionListener 
{
final ActionDialog owner;

/**
 * @param dialog
 */
ActionDialogActionListener( ActionDialog dialog )
	{
	owner = dialog;
	}

/* (non-Javadoc)
 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
 */
public void actionPerformed( ActionEvent e )
	{
	ActionDialog.performAction( owner );
	}
}
