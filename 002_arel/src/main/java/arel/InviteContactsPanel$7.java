package arel;

import javax.swing.JTextPane;
import javax.swing.text.StyledDocument;

class InviteContactsPanel$7 extends JTextPane
{
    final InviteContactsPanel this$0;

    InviteContactsPanel$7(InviteContactsPanel panel, StyledDocument document)
    {
        super(document);
        this$0 = panel;
    }

    @Override
    public void paste()
    {
    	int b = ImportContactsPanel.sFlag;
		try
		{
			super.paste();
			String inputText = InviteContactsPanel.getMessageInput(this$0).getText();
			if (b == 0)
			{
				if (inputText != null && inputText.trim().length() > 200)
				{
					inputText = inputText.substring(0, 199);
				}
				InviteContactsPanel.getMessageInput(this$0).setText(
						ConfigFlags.stripSymbols(inputText));
			}
		}
		catch (Exception e)	{}		
    }
}
