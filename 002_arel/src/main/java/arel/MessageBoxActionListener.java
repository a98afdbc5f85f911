/*
 * On any action, stores 2 as the host message box's value and then closes the box, so the value is
 * already set when onCloseClick runs.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/*
	package-visible internal action event handler
*/

class MessageBoxActionListener implements ActionListener
{
	final MessageBox	_host;

	MessageBoxActionListener( final MessageBox host )
	{
		_host = host;
	}

	public void actionPerformed( final ActionEvent e )
	{
		_host.value = 2;
		_host.onCloseClick();
	}
}	// end MessageBoxActionListener
