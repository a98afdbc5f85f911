/*
 * On focus gain, clears the selected state of the owning NavigationPanel's selectButton and
 * swallows any exception that the call throws.
 */
package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class SelectFocusListener extends FocusAdapter
{
	final NavigationPanel owner;

	   SelectFocusListener(NavigationPanel owner)
	{
		this.owner = owner;
	}

	public void focusGained(FocusEvent e)
	{
		try
		{
			owner.selectButton.setSelected(false);
		}
		catch (Exception ex)
		{
		}
	}
}
