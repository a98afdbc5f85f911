/*
 * Treats any action event as a cancel and calls the host rename card's static onCancel handler.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/*
	package-visible internal action listener
*/

class RenameActionListener implements ActionListener
{
	final RenameCard	_host;

	RenameActionListener( final RenameCard host )
	{
		_host = host;
	}

	public void actionPerformed( final ActionEvent e )
	{
		RenameCard.onCancel( _host );
	}
}
