/*
 * Paints a label on a rounded panel: fills a rounded rectangle in Theme.fillColor, outlines it in
 * Theme.borderColor with straight edges and short diagonal corner cuts, then lets JLabel draw the
 * content on top.
 */
package arel;

import arel.ui.Theme;
import java.awt.Graphics;

import javax.swing.JLabel;

class BorderedLabel extends JLabel
{
	final ImportDialog owner;
	
	BorderedLabel(ImportDialog owner)
	{
		super();
		this.owner = owner;
	}
	
	@Override
	public void paintComponent(Graphics g)
	{
		try
		{
			g.getColor();
			int x		= 0;
			int y		= 0;
			// Inset by 2 so the right and bottom edges, drawn at x+width and y+height, stay inside
			// the component.
			int width	= this.getWidth()-2;
			int height	= this.getHeight()-2;
			g.setColor(Theme.fillColor);
			g.fillRoundRect(0, 0, width, height, 4, 4);
			g.setColor(Theme.borderColor);
			g.drawLine(x+2, y, x+width-2, y);
			g.drawLine(x+width, y+2, x+width, y+height-2);
			g.drawLine(x+2, y+height, x+width-2, y+height);
			g.drawLine(x, y+2, x, y+height-2);
			g.drawLine(x, y+2, x+2, y);
			g.drawLine(x+width-2, y, x+width, y+2);
			g.drawLine(x+width, y+height-2, x+width-2, y+height);
			g.drawLine(x, y+height-2, x+2, y+height);
			super.paintComponent(g);
		}
		catch(Exception ex)
		{
			
		}
	}
}
