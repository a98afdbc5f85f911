/*
 * Forwards mouse enter, exit and release on the watched component to the host update checker's
 * static handlers; a release, not a press, counts as the click.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/*
	package-visible mouse handler
*/

class CheckUpdateMouseHandler extends MouseAdapter
{
	final CheckUpdate	_host;

	CheckUpdateMouseHandler( final CheckUpdate host )
	{
		_host = host;
	}

	@Override
	public void mouseEntered( final MouseEvent e )
	{
		CheckUpdate.onEnter( _host );
	}

	@Override
	public void mouseExited( final MouseEvent e )
	{
		CheckUpdate.onExit( _host );
	}

	@Override
	public void mouseReleased( final MouseEvent e )
	{
		CheckUpdate.onClick( _host );
	}
}
