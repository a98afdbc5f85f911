/*
 * Switches the advanced search pane to the theme's hover cursor while the mouse is over the
 * watched component, and back to the default cursor when it leaves.
 */
package arel;

import arel.ui.Theme;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/*
	package-visible mouse handler
*/

class AdvancedSearchMouseHandler extends MouseAdapter
{
	final AdvancedSearchPanel	_host;

	AdvancedSearchMouseHandler( final AdvancedSearchPanel host )
	{
		_host = host;
	}

	@Override
	public void mouseEntered( final MouseEvent e )
	{
		AdvancedSearchPanel.getPane( _host ).setCursor( Theme.HOVER_CURSOR );
	}

	@Override
	public void mouseExited( final MouseEvent e )
	{
		AdvancedSearchPanel.getPane( _host ).setCursor( Theme.DEFAULT_CURSOR );
	}
}
