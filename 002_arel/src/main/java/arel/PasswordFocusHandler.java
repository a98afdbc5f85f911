/*
 * Mirrors focus on the watched field into the edit-password buttons: gaining focus selects Cancel
 * and deselects Save, and losing focus deselects Cancel. Exceptions from the accessors or buttons
 * are swallowed.
 */
package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/*
	package-visible focus handler
*/

class PasswordFocusHandler extends FocusAdapter
{
	final EditPassword	_host;

	PasswordFocusHandler( final EditPassword host )
	{
		_host = host;
	}

	@Override
	public void focusGained( final FocusEvent e )
	{
		try
		{
			EditPassword.accessBtnCancel( _host ).setSelected( true );
			EditPassword.accessBtnSave( _host ).setSelected( false );
		}
		catch( final Exception ex )
		{
		}
	}

	
	@Override
	public void focusLost( final FocusEvent e )
	{
		try
		{
			EditPassword.accessBtnCancel( _host ).setSelected( false );
		}
		catch( final Exception ex )
		{
		}
	}
}
