/*
 * Paints a label's background from its FriendsListPanel before the inherited MessengerLabel
 * painting runs: the panel's image, stretched to the label, when one is set, otherwise a fill in
 * the panel's background color inset 2 pixels on every side.
 */
package arel;

import arel.ui.MessengerLabel;

import java.awt.Graphics;

@SuppressWarnings("serial")
class BackgroundLabel
extends MessengerLabel
{
	final FriendsListPanel panel;
	BackgroundLabel(final FriendsListPanel panel,final String s, final String s2, final String s3)
	{
		super(s, s2, s3);
		this.panel = panel;
	}
	@Override
	public void paintComponent(final Graphics g)
	{
		try
		{
			if(panel.getBackgroundImage() == null)
			{
				g.setColor(panel.getBackgroundColor());
				// With a 100 by 20 label, the fill covers x 2 to 97 and y 2 to 17, leaving a
				// 2-pixel unpainted border.
				g.fillRect(2, 2, getWidth() - 4, getHeight() - 4);
				if(ImportContactsPanel.state != 0) g.drawImage(panel.getBackgroundImage(), 0, 0, getWidth(), getHeight(), null);
			}
			else
			{
				g.drawImage(panel.getBackgroundImage(), 0, 0, getWidth(), getHeight(), null);
			}
	    	// Runs last so the label's own content is drawn over the background.
	    	super.paintComponent(g);
		}
		catch(final Exception e)
		{
		}
	}
}
