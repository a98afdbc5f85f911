/*
 * Mouse listener for the back link of a FriendsListPanel. Entering and leaving the link call the
 * panel's hover handlers, and releasing the mouse button over it runs the panel's back action.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class FriendsBackLinkMouseListener extends MouseAdapter 
{

	FriendsBackLinkMouseListener(FriendsListPanel friendslistpanel)
	{
		this.mPanel=friendslistpanel;
    }

	@Override
	public void mouseEntered(MouseEvent mouseevent)
	{
		FriendsListPanel.onLinkEntered(mPanel);
	}

	@Override
	public void mouseExited(MouseEvent mouseevent)
	{
		FriendsListPanel.onLinkExited(mPanel);
	}

	@Override
	public void mouseReleased(MouseEvent mouseevent)
	{
		FriendsListPanel.onBackPressed(mPanel);
	}

	final FriendsListPanel mPanel;
}
