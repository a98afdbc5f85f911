package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FriendsListFocusListener2 extends FocusAdapter
{
	final FriendsListPanel panel;
	
	FriendsListFocusListener2(final FriendsListPanel panel)
	{
		super();
		
		this.panel = panel;
	}
	
	public void focusLost(final FocusEvent event)
	{
		try
		{
			if(FriendsListPanel._access$500(panel).getText() == null || FriendsListPanel._access$500(panel).getText().trim().length() == 0)
				FriendsListPanel._access$600(panel);
		}
		catch(Exception e)
		{
		}
	}
	
	/**
	 * FocusListener.focusGained implementation.
	 * Clears the text field and resets the panel's flag when it is set.
	 */
	public void focusGained(final FocusEvent event)
	{
		try
		{
			if(FriendsListPanel._access$700(panel))
			{
				FriendsListPanel._access$500(panel).setText("");
				
				FriendsListPanel._access$500(panel).setTextKey(null, null);
				
				FriendsListPanel._access$702(panel, false);
			}
		}
		catch(Exception e)
		{
		}
	}
}
