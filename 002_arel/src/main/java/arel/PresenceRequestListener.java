/*
 * Asks the host presence request card to update its state on every action event; the event itself
 * is not used.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/*
	package-visible internal action event handler
*/

class PresenceRequestListener implements ActionListener
{
	final PresenceRequestCard	_host;

	PresenceRequestListener( final PresenceRequestCard host )
	{
		_host = host;
	}

	public void actionPerformed( final ActionEvent e )
	{
		PresenceRequestCard.updateState( _host );
	}	// end actionPerformed()
}
