package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/*
	package-visible internal action event handler
*/

class MenuActionListener implements ActionListener
{
	final ActionHandler	_host;

	MenuActionListener( final ActionHandler host )
	{
		_host = host;
	}

	public void actionPerformed( final ActionEvent e )
	{
		ActionHandler.handleMenuAction( _host );
	}	// end actionPerformed()
}
