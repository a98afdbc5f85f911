/*
 * Mirrors focus onto the window's btnCancel: gaining focus marks the button selected and losing
 * focus clears it, so the button shows where focus is.
 */
package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class AddEmailWindowFocusListener extends FocusAdapter
{
	final AddEmailWindow window;
	
	AddEmailWindowFocusListener(final AddEmailWindow window)
	{
		super();
		
		this.window = window;
	}
	
	public void focusGained(final FocusEvent event)
	{
		// Any exception from the selection update is swallowed, so a focus change never propagates
		// an error.
		try
		{
			window.btnCancel.setSelected(true);
		}
		catch(Exception e)
		{
		}
	}
	
	public void focusLost(final FocusEvent event)
	{
		try
		{
			window.btnCancel.setSelected(false);
		}
		catch(Exception e)
		{
		}
	}
}
