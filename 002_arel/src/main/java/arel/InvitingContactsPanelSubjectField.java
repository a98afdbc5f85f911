package arel;

import arel.ui.JTextFieldExt;

class InvitingContactsPanelSubjectField extends JTextFieldExt
{
	final InvitingContactsPanel panel;

	InvitingContactsPanelSubjectField(InvitingContactsPanel panel)
	{
		super();
		this.panel = panel;
	}

	@Override
	public void paste()
	{
		try
		{
			super.paste();
			String inputText = InvitingContactsPanel.getTextInput(panel).getText();
			if (ImportContactsPanel.sFlag != 0 || inputText != null)
			{
				if (inputText.length() >= 100)
				{
					InvitingContactsPanel.getTextInput(panel).setText(inputText.substring(0, 100));
				}
			}
		}
		catch (Exception e)	{}		
	}
}
