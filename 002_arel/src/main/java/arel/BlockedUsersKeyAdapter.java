package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class BlockedUsersKeyAdapter extends KeyAdapter
{

	final ManageBlockedUsers panel;

	BlockedUsersKeyAdapter( ManageBlockedUsers panel)
	{
		this.panel = panel;
	}

	@Override
	public void keyTyped( KeyEvent event)
	{
		try
		{
			if( ManageBlockedUsers.getBtnUnblock( this.panel).hasFocus() && event.getKeyChar() == '\n')
			{
				ManageBlockedUsers.onUnblockClick( this.panel);
			}
		}
		catch( Exception E)
		{
		}
	}
}
