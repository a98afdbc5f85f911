/*
 * Draws the text itself instead of using the inherited label painting: 6 pixels from the left,
 * baseline at y 12, then a 1-pixel underline at y 14 as wide as the measured text.
 */
package arel;

import arel.ui.MessengerLabel;
import arel.ui.Theme;

import java.awt.FontMetrics;
import java.awt.Graphics;

@SuppressWarnings("serial")
class LeftUnderlineLabel
extends MessengerLabel
{
	final FriendsListPanel panel;
	LeftUnderlineLabel(final FriendsListPanel panel, final String s, final String s2, final String s3)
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
			// Only in state 0 is null text skipped and the foreground color and Theme.DEFAULT_FONT
			// applied; otherwise the current Graphics settings are used.
			if(ImportContactsPanel.state == 0)
			{
				if(txt == null) return;
				g.setColor(getForeground());
				g.setFont(Theme.DEFAULT_FONT);
			}
			final FontMetrics fm = g.getFontMetrics(g.getFont());
			final int strw = fm.stringWidth(txt);
			final int left = 6;
			g.drawString(txt, left, 12);
			g.fillRect(left, 14, strw, 1);
		}
		catch(final Exception e)
		{
		}
	}
}
