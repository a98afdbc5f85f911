package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class PasswordFieldFocusListener extends FocusAdapter
{

final ControlPanel owner;

/**
 * @param panel
 */
PasswordFieldFocusListener( ControlPanel panel )
	{
		owner = panel;
	}
	
/* (non-Javadoc)
	 * @see java.awt.event.FocusListener#focusLost(java.awt.event.FocusEvent)
	 */
	public void focusLost( FocusEvent e )
		{
		try {
		if( ControlPanel.getTextField( owner ).isEnabled() )
			{
			String curr = null;
			if( ControlPanel.isPasswordMode( owner ) )
				curr = new String( ControlPanel.getPasswordField( owner ).getPassword() );
			if( !ControlPanel.hasInput( owner ) )
				ControlPanel.resetField( owner, true, null );
			}
		} catch( Exception ex )
			{}
		}

	/* (non-Javadoc)
	 * @see java.awt.event.FocusListener#focusGained(java.awt.event.FocusEvent)
	 */
	public void focusGained( FocusEvent e )
		{
		try {
		if( ControlPanel.getTextField( owner ).getText() != null && !ControlPanel.isSelectAllDisabled( owner ) && ( ControlPanel.getTextField( owner ).getCaretPosition() == ControlPanel.getTextField( owner ).getText() .length( ) || ControlPanel.getTextField( owner ).getCaretPosition() == 0 ))
			ControlPanel.getTextField( owner ).selectAll();
		if( ControlPanel.getTextField( owner ).isEnabled() && !ControlPanel.hasInput( owner ) )
			ControlPanel.getTextField( owner ).setText( "" );
		} catch( Exception ex )
			{}
		}

}
