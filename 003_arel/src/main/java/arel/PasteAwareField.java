/*
 * Runs the normal paste, then reads the owner's input field through ComboPanel. Text of 50 or more
 * characters is cut to its first 50 in this field, and any non-empty text marks the owner changed
 * and refreshes it.
 */
package arel;

import arel.ui.MessengerTextField;

class PasteAwareField extends MessengerTextField
{
	final ComboPanel owner;

	PasteAwareField(final ComboPanel _owner, final String _tag, final String _text, final String _defaultText)
	{
		super(_tag, _text, _defaultText);
		owner = _owner;
	}

	@Override
	public void paste()
	{
		super.paste();

		try
		{
			final String text = ComboPanel.getInputField(owner).getText();
			if (text != null)
			{
				if (text.length() >= 50)
				{
					super.setText(text.substring(0, 50));
				}
				if (text.length() > 0)
				{
					ComboPanel.setChanged(owner, true);
					owner.refreshState();
				}
			}
		}
		catch (Exception e)
		{
		}
	}
}
