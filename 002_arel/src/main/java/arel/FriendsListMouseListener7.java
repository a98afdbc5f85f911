/*
 * Passes mouse releases, with the point where they happened, and mouse exits to the friends list
 * panel. Enter and press events fall back to the adapter's empty defaults.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class FriendsListMouseListener7 extends MouseAdapter
{
	final FriendsListPanel panel;
	FriendsListMouseListener7(final FriendsListPanel panel)
	{
		super();
		this.panel = panel;
	}

	public void mouseReleased(final MouseEvent event)
	{
		FriendsListPanel.onMouseReleased(panel, event.getPoint());
	}

	public void mouseExited(final MouseEvent event)
	{
		FriendsListPanel.onMouseExited(panel);
	}
}
