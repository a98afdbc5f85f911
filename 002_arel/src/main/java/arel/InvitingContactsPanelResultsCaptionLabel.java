package arel;

import arel.ui.MessengerLabel;
import arel.ui.Theme;

import java.awt.Color;
import java.awt.Graphics;

class InvitingContactsPanelResultsCaptionLabel extends MessengerLabel
{    
    final InvitingContactsPanel panel;

    InvitingContactsPanelResultsCaptionLabel(InvitingContactsPanel panel, String first, String second, String third)
    {
        super(first, second, third);
        this.panel = panel;
    }

    @Override
    public void paintComponent(Graphics g)
    {
        try
        {
        	if (InvitingContactsPanel.getBackgroundImage() != null)
	        {
	            g.drawImage(
	            		InvitingContactsPanel.getBackgroundImage(),
	            		0,
	            		1,
	            		getWidth(),
	            		InvitingContactsPanel.getBackgroundImage().
	            			getHeight(null),
	            		null);
	        }

	        g.setFont(Theme.DEFAULT_FONT);
	        if (ImportContactsPanel.sFlag == 0)
	        {
	        	g.setColor(Color.BLACK);
	        	if (getText() == null) return;
	        }
	        g.drawString(getText(), 10, 15);
        }
        catch (Exception e)
        {
    		e.printStackTrace();
    	}
    }
}
