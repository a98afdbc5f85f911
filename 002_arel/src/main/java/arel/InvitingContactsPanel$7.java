package arel;

import javax.swing.JTextPane;
import javax.swing.text.StyledDocument;

class InvitingContactsPanel$7 extends JTextPane
{
    final InvitingContactsPanel this$0;

    InvitingContactsPanel$7(InvitingContactsPanel panel, StyledDocument document)
    {
        super(document);
        this$0 = panel;
    }

    @Override
    public void paste()
    {
		try
		{
			super.paste();
			InvitingContactsPanel.getMessageInput(this$0).setText(
					ConfigFlags.stripSymbols(
							InvitingContactsPanel.getMessageInput(this$0).getText()));
		}
		catch (Exception e)	{}		
    }
}
