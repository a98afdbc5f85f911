package arel;

import javax.swing.JTextPane;
import javax.swing.text.StyledDocument;

class InviteContactsPanelMessagePane extends JTextPane
{
    final InviteContactsPanel panel;

    InviteContactsPanelMessagePane(InviteContactsPanel panel, StyledDocument document)
    {
        super(document);
        this.panel = panel;
    }

    @Override
    public void paste()
    {
    	int b = ImportContactsPanel.sFlag;
		try
		{
			super.paste();
			String inputText = InviteContactsPanel.getMessageInput(panel).getText();
			if (b == 0)
			{
				if (inputText != null && inputText.trim().length() > 200)
				{
					inputText = inputText.substring(0, 199);
				}
				InviteContactsPanel.getMessageInput(panel).setText(
						ConfigFlags.stripSymbols(inputText));
			}
		}
		catch (Exception e)	{}		
    }
}
