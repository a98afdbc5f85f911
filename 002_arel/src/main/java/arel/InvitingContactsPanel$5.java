package arel;

import arel.ui.JTextFieldExt;

class InvitingContactsPanel$5 extends JTextFieldExt
{
	final InvitingContactsPanel this$0;

	InvitingContactsPanel$5(InvitingContactsPanel panel)
	{
		super();
		this$0 = panel;
	}

	@Override
	public void paste()
	{
		try
		{
			super.paste();
			String inputText = InvitingContactsPanel.getTextInput(this$0).getText();
			if (ImportContactsPanel.sFlag != 0 || inputText != null)
			{
				if (inputText.length() >= 100)
				{
					InvitingContactsPanel.getTextInput(this$0).setText(inputText.substring(0, 100));
				}
			}
		}
		catch (Exception e)	{}		
	}
}
