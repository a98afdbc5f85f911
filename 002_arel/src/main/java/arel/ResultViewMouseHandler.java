/*
 * Passes the point of each mouse release to the host result view's static release handler; presses
 * are not handled.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/*
	package-visible mouse handler
*/

class ResultViewMouseHandler extends MouseAdapter
{
	final ResultViewPane	_host;

	ResultViewMouseHandler( final ResultViewPane host )
	{
		_host = host;
	}

	@Override
	public void mouseReleased( final MouseEvent e )
	{
		ResultViewPane.handleMouseReleased(_host, e.getPoint());
	}
}	// end class ResultViewMouseHandler
