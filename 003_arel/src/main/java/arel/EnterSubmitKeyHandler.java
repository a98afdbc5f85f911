/*
 * Submits the owning panel when Enter is typed, but only while its submit button is enabled;
 * exceptions from submit are swallowed.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class EnterSubmitKeyHandler extends KeyAdapter
{    
	final ActionPanel5 owner;
	
	EnterSubmitKeyHandler(ActionPanel5 actionpanel5)
	{
		super();
		owner = actionpanel5;
	}
	
	public void keyTyped(KeyEvent keyevent)
	{
		try
		{
			if(ActionPanel5.getSubmitButton(owner).isEnabled())
			{
				if(keyevent.getKeyChar() == '\n')
				{
					owner.submit();
				}
			}
		}
		catch(Exception exception)
		{
		}
	}
}
