package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FocusHostHistoryListener implements ActionListener 
{

final FocusHost owner;

/**
 * @param panel
 */
FocusHostHistoryListener( FocusHost panel )
	{
	owner = panel;
	}
/* (non-Javadoc)
 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
 */
public void actionPerformed( ActionEvent e )
	{
	FocusHost.openHistory( owner );
	}
}
