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
		FriendsListPanel._access$800(mPanel);
	}

	@Override
	public void mouseExited(MouseEvent mouseevent)
	{
		FriendsListPanel._access$900(mPanel);
	}

	@Override
	public void mouseReleased(MouseEvent mouseevent)
	{
		FriendsListPanel._access$1000(mPanel);
	}

	final FriendsListPanel mPanel;
}
