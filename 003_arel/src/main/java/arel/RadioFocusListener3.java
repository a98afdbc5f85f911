package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class RadioFocusListener3 extends FocusAdapter
{

final Radio owner;

/**
 * @param panel
 */
RadioFocusListener3( Radio panel )
	{
	owner = panel;
	}


/* (non-Javadoc)
 * @see java.awt.event.FocusListener#focusGained(java.awt.event.FocusEvent)
 */
public void focusGained( FocusEvent e )
	{
	// select the custom option in place of the default one
	try {
	Radio.getDefaultOption( owner ).setSelected( false );
	Radio.getCustomOption( owner ).setSelected( true );
	} catch( Exception ex ){}
	}


}
