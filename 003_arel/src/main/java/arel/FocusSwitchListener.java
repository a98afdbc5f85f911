package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FocusSwitchListener extends FocusAdapter
{

final ChoicePanel	owner;

/**
 * @param window
 */
FocusSwitchListener( ChoicePanel window )
	{
	owner = window;
	}

/* (non-Javadoc)
 * @see java.awt.event.FocusListener#focusGained(java.awt.event.FocusEvent)
 */
public void focusGained( FocusEvent e )
	{
	// select the second choice in place of the first
	try {
	ChoicePanel.getFirstChoice( owner ).setSelected( false );
	ChoicePanel.getSecondChoice( owner ).setSelected( true );
	} catch( Exception e2 ){}
	}

}
