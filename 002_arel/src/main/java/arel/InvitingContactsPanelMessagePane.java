package arel;

import javax.swing.JTextPane;
import javax.swing.text.StyledDocument;

class InvitingContactsPanelMessagePane extends JTextPane
{
    final InvitingContactsPanel panel;

    InvitingContactsPanelMessagePane(InvitingContactsPanel panel, StyledDocument document)
    {
        super(document);
        this.panel = panel;
    }

    @Override
    public void paste()
    {
		try
		{
			super.paste();
			InvitingContactsPanel.getMessageInput(panel).setText(
					ConfigFlags.stripSymbols(
							InvitingContactsPanel.getMessageInput(panel).getText()));
		}
		catch (Exception e)	{}		
    }
}
