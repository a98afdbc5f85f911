/*
 * Updates the login page's user field on focus changes. On focus loss with the field enabled, it
 * resets the user ID if none was entered. On focus gain, it may select all the text and then
 * empties the field if no user ID was entered.
 */
package arel;

import arel.ui.LoginPage;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class PasswordFieldFocusListener extends FocusAdapter
{

final LoginPage owner;

/**
 * @param panel
 */
PasswordFieldFocusListener( LoginPage panel )
	{
		owner = panel;
	}
	
/* (non-Javadoc)
	 * @see java.awt.event.FocusListener#focusLost(java.awt.event.FocusEvent)
	 */
	public void focusLost( FocusEvent e )
		{
		try {
		// Nothing happens while the user field is disabled.
		if( LoginPage.getUserField( owner ).isEnabled() )
			{
			String curr = null;
			if( LoginPage.isEnteredPassword( owner ) )
				curr = new String( LoginPage.getPasswordField( owner ).getPassword() );
			if( !LoginPage.isEnteredUserID( owner ) )
				LoginPage.resetUserID( owner );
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
		// Selects all only when the caret is at position 0 or at the text length and
		// isNameMousePressed is false. For the text "bob", caret 0 or 3 selects everything, while
		// caret 1 leaves the selection alone.
		if( LoginPage.getUserField( owner ).getText() != null && !LoginPage.isNameMousePressed( owner ) && ( LoginPage.getUserField( owner ).getCaretPosition() == LoginPage.getUserField( owner ).getText() .length( ) || LoginPage.getUserField( owner ).getCaretPosition() == 0 ))
			LoginPage.getUserField( owner ).selectAll();
		// Runs after the select-all step, so an unentered ID is cleared even if it was just
		// selected.
		if( LoginPage.getUserField( owner ).isEnabled() && !LoginPage.isEnteredUserID( owner ) )
			LoginPage.getUserField( owner ).setText( "" );
		} catch( Exception ex )
			{}
		}

}
