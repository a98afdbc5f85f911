/*
 * Ties the sign-in book panel's check box to focus: it is selected when focus is gained and
 * cleared when focus is lost. Exceptions from reaching the check box are swallowed, leaving it
 * unchanged.
 */
package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class SignInBookFocusHandler extends FocusAdapter
{
	final SignInBookPanel panel;
	SignInBookFocusHandler(final SignInBookPanel panel)
	{
		super();
		this.panel = panel;
	}

	public void focusGained(final FocusEvent event)
	{
		try
		{
			SignInBookPanel.getCheckBox(panel).setSelected(true);
		}
		catch (Exception e)
		{
		}
	}

	public void focusLost(final FocusEvent event)
	{
		try
		{
			SignInBookPanel.getCheckBox(panel).setSelected(false);
		}
		catch (Exception e)
		{
		}
	}
}
