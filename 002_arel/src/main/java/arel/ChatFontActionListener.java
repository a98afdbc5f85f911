/*
 * Treats every action event as a cancel and calls the host chat font dialog's static cancel
 * handler.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/*
	package-visible internal action listener
*/

class ChatFontActionListener implements ActionListener
{
	final ChatFontDialog	_host;

	ChatFontActionListener( final ChatFontDialog host )
	{
		_host = host;
	}

	public void actionPerformed( final ActionEvent e )
	{
		ChatFontDialog.onCancelClick( _host );
	}
}
