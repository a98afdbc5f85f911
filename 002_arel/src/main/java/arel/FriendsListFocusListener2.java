/*
 * Gives the friends search field of a FriendsListPanel its placeholder behaviour. On focus gain
 * the field is cleared, but only while the panel's first-find flag is still set. On focus loss, a
 * field that is null or only whitespace ends the search.
 */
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
			if(FriendsListPanel.getTxtFindFriend(panel).getText() == null || FriendsListPanel.getTxtFindFriend(panel).getText().trim().length() == 0)
				FriendsListPanel.searchEnded(panel);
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
			if(FriendsListPanel.isFirstFindText(panel))
			{
				FriendsListPanel.getTxtFindFriend(panel).setText("");
				
				FriendsListPanel.getTxtFindFriend(panel).setTextKey(null, null);
				
				// Clearing the flag limits the reset to the first focus gain, so text typed later
				// survives refocusing.
				FriendsListPanel.setFirstFindText(panel, false);
			}
		}
		catch(Exception e)
		{
		}
	}
}
