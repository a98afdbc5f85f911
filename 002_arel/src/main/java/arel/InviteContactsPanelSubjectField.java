package arel;

import arel.ui.JTextFieldExt;

class InviteContactsPanelSubjectField extends JTextFieldExt
{
	final InviteContactsPanel panel;

	InviteContactsPanelSubjectField(InviteContactsPanel panel)
	{
		super();
		this.panel = panel;
	}

	@Override
	public void paste()
	{
		int b = ImportContactsPanel.sFlag;
		super.paste();
		try
		{
			String inputText = InviteContactsPanel.getTextInput(panel).getText();
			if (b == 0)
			{
				if (inputText != null && inputText.trim().length() > 100)
				{
					inputText = inputText.substring(0, 99);
				}
				InviteContactsPanel.getTextInput(panel).setText(
						ConfigFlags.stripSymbols(inputText));
			}
		}
		catch (Exception e)	{}		
	}
}
