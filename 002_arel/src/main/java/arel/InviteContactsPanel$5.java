package arel;

import arel.ui.JTextFieldExt;

class InviteContactsPanel$5 extends JTextFieldExt
{
	final InviteContactsPanel this$0;

	InviteContactsPanel$5(InviteContactsPanel panel)
	{
		super();
		this$0 = panel;
	}

	@Override
	public void paste()
	{
		int b = ImportContactsPanel.sFlag;
		super.paste();
		try
		{
			String inputText = InviteContactsPanel.getTextInput(this$0).getText();
			if (b == 0)
			{
				if (inputText != null && inputText.trim().length() > 100)
				{
					inputText = inputText.substring(0, 99);
				}
				InviteContactsPanel.getTextInput(this$0).setText(
						ConfigFlags.stripSymbols(inputText));
			}
		}
		catch (Exception e)	{}		
	}
}
