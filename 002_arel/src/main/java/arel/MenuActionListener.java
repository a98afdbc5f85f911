/*
 * Opens the host contact card's contact menu whenever any action event arrives, whatever its
 * source or command.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/*
	package-visible internal action event handler
*/

class MenuActionListener implements ActionListener
{
	final ViewCard	_host;

	MenuActionListener( final ViewCard host )
	{
		_host = host;
	}

	public void actionPerformed( final ActionEvent e )
	{
		ViewCard.openContactMenu( _host );
	}	// end actionPerformed()
}
