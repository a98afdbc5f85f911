/*
 * Keeps two option controls of a DialogWindow in step with focus: gaining focus deselects the
 * alternate option and selects the focus option, and losing focus deselects the focus option.
 */
package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class DialogFocusListener extends FocusAdapter
{
	final DialogWindow dialog;

	DialogFocusListener(DialogWindow dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public void focusGained(FocusEvent e)
	{
		// The alternate option is cleared before the focus option is set; an exception from either
		// call is swallowed.
		try
		{
			DialogWindow.getAlternateOption(dialog).setSelected(false);
			DialogWindow.getFocusOption(dialog).setSelected(true);
		}
		catch(Exception ex)
		{
		}
	}

	@Override
	public void focusLost(FocusEvent e)
	{
		try
		{
			DialogWindow.getFocusOption(dialog).setSelected(false);
		}
		catch(Exception ex)
		{
		}
	}
}
