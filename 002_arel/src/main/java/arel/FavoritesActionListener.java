/*
 * Sends every action event to the host favorites bar's static handler without looking at which
 * source fired it.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/*
	package-visible internal action event handler
*/

class FavoritesActionListener implements ActionListener
{
	final FavoritesBar	_host;

	FavoritesActionListener( final FavoritesBar host )
	{
		_host = host;
	}

	public void actionPerformed( final ActionEvent e )
	{
		FavoritesBar.handleAction( _host );
	}
}
