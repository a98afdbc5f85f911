/*
 * Focus listener for the registration account form whose focus-gained and focus-lost handlers are
 * both empty, so attaching it changes nothing.
 */
package arel;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

/*
	package-visible internal focus listener
*/

class RegistrationFocusListener implements FocusListener
{
	final RegistrationAccountData	_host;

	RegistrationFocusListener( final RegistrationAccountData host )
	{
		_host = host;
	}

	public void focusLost( final FocusEvent e )
	{
	}

	public void focusGained( final FocusEvent e )
	{
	}
}	// end RegistrationFocusListener
