/*
 * Paints the text right-aligned with a 6-pixel right margin, baseline at y 12, and a 1-pixel
 * underline at y 14 as wide as the text, instead of the inherited label painting.
 */
package arel;

import arel.ui.MessengerLabel;
import arel.ui.Theme;

import java.awt.FontMetrics;
import java.awt.Graphics;

@SuppressWarnings("serial")
class RightUnderlineLabel
extends MessengerLabel
{
	final FriendsListPanel panel;
	RightUnderlineLabel(final FriendsListPanel panel, final String s, final String s2, final String s3)
	{
		super(s, s2, s3);
		this.panel = panel;
	}
	@Override
	public void paintComponent(final Graphics g)
	{
		try
		{
	    	final String txt = getText();
	    	if(ImportContactsPanel.state == 0)
	    	{
	    		if(txt == null) return;
	    		g.setColor(getForeground());
	    		g.setFont(Theme.DEFAULT_FONT);
	    	}
			final FontMetrics fm = g.getFontMetrics(g.getFont());
			final int strw = fm.stringWidth(txt);
			// Example: a 120-pixel-wide label with 50-pixel text starts drawing at x 64, so the
			// text ends at x 114.
			final int left = getWidth() - 6 - strw;
			g.drawString(txt, left, 12);
			g.fillRect(left, 14, strw, 1);
		}
		catch(final Exception e)
		{
		}
	}
}
