package arel;

import arel.ui.MessengerLabel;
import arel.ui.Theme;

import java.awt.Graphics;

class InviteContactsPanelSelectAllLabel extends MessengerLabel
{
    final InviteContactsPanel panel;

    InviteContactsPanelSelectAllLabel(InviteContactsPanel panel, String first, String second, String third)
    {
        super(first, second, third);
        this.panel = panel;
    }

    @Override
    public void paintComponent(Graphics g)
    {
    	try
        {
    		String inputText = getText();
    		if (ImportContactsPanel.sFlag == 0)
    		{
    			if (inputText == null) return;
	        	g.setColor(getForeground());
	        	g.setFont(Theme.DEFAULT_FONT);
	        	g.drawString(inputText, 0, 12);
    		}
	        g.fillRect(0, 14, getWidth(), 1);
        }
        catch (Exception e) {}
    }
}
