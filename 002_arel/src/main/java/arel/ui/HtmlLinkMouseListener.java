/*
 * Forwards the pointer entering and leaving to onMouseEver with true and false, and each click to
 * onHtmlLinkClick.
 */
package arel.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class HtmlLinkMouseListener
	extends MouseAdapter
{
	final HtmlLink link;

	HtmlLinkMouseListener( HtmlLink htmlLink )
	{
		link = htmlLink;
	}

	public void mouseEntered( MouseEvent event )
	{
		link.onMouseEver( true );
	}

	public void mouseExited( MouseEvent event )
	{
		link.onMouseEver( false );
	}

	public void mouseClicked( MouseEvent event )
	{
		link.onHtmlLinkClick();
	}
}
