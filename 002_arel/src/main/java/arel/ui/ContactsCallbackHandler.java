/*
 * Boolean callback that adds the items captured at construction to the frame's roster on a true
 * result; a false result does nothing.
 */
package arel.ui;

import arel.BooleanCallback;

import java.util.ArrayList;

class ContactsCallbackHandler
implements BooleanCallback
{
	private final SeeUMainFrame frame;
	private final ArrayList items;
	
	ContactsCallbackHandler(SeeUMainFrame frame, ArrayList items)
	{
		this.frame = frame;
		this.items = items;
	}
	
	/**
	 * The list is raw, which is why the unchecked warning from passing it on is suppressed.
	 */
	@SuppressWarnings("unchecked")
	public void onResult(boolean b)
	{
		if(b)
		{
			frame.addRosterUsers(items);
		}
	}
}
