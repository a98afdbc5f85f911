/*
 * Paints an item card from its HoverItem: a rounded outline inset 2 pixels, then an optional
 * background image stretched inside it. An optional icon follows at its natural size at (18, 14),
 * and an optional title in black at (63, 35). The label's default painting is never called.
 */
package arel;

import arel.ui.MessengerLabel;

import arel.ui.Theme;
import java.awt.Color;
import java.awt.Graphics;

class ItemCardPanel extends MessengerLabel
{
	final HoverItem item;

    ItemCardPanel(HoverItem m)
    {
        super();
        this.item = m;
    }
	
	public void paintComponent(Graphics g)
	{
		try
		{
			// draw the outline
			g.setColor(Theme.outlineColor);
			int width = getWidth();
			int height = getHeight();
			g.drawRoundRect(2, 2, width - 4, height - 4, 6, 6);
			
			if (HoverItem.getBackgroundImage(this.item) != null)
			{
				g.drawImage(HoverItem.getBackgroundImage(this.item), 4, 4, width - 7, height - 7, null);
			}
			
			if (HoverItem.getIcon(this.item) != null)
			{
				g.drawImage(HoverItem.getIcon(this.item), 18, 14, HoverItem.getIcon(this.item).getWidth(null), HoverItem.getIcon(this.item).getHeight(null), null);
			}
			
			if (HoverItem.getTitle(this.item) != null)
			{	
				g.setColor(Color.BLACK);
				g.setFont(Theme.defaultFont);
				g.drawString(HoverItem.getTitle(this.item), 63, 35);
			}
		}
		catch (Exception ex)
		{
		}
	}
}
