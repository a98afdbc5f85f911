/*
 * Tells the host contacts list whether it has keyboard focus by setting its in-focus flag true on
 * focus gain and false on focus loss.
 */
package arel;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

/*
	package-visible internal focus listener
*/

class ContactsListFocusListener implements FocusListener
{
	final JabberContactsList	_host;

	ContactsListFocusListener( final JabberContactsList host )
	{
		_host = host;
	}

	public void focusGained( final FocusEvent e )
	{
		_host.setInFocusList( true );
	}	// end focusGained

	public void focusLost( final FocusEvent e )
	{
		_host.setInFocusList( false );
	}	// end focusLost()
}
