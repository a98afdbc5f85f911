/*
 * Paints text that may span lines: text without a newline uses JLabel's own painting, while
 * multi-line text is split on \n and drawn at x 4 from y 14, stepping 14 pixels per line.
 */
package arel;

import java.awt.Graphics;

import javax.swing.JLabel;

class MultiLineLabel extends JLabel
{
	final DebugFlags2 owner;
	
	MultiLineLabel(DebugFlags2 owner)
	{
		super();
		this.owner = owner;
	}

	@Override
	public void paintComponent(Graphics g)
	{
		try
		{
			String text = this.getText();
			if(text!=null)
			{
				String[] lines = text.split("\n");
				if(lines==null || lines.length<=1)
				{
					super.paintComponent(g);
					if(!DebugFlags2.enabled)
					{
						return;
					}
				}
				g.setFont(this.getFont());
				g.setColor(this.getForeground());
				int y = 14;
				for(int i=0; i<lines.length; i++)
				{
					g.drawString(lines[i], 4, y);
					y += 14;
					// While DebugFlags2.enabled is set, only the first line is drawn, even for
					// single-line text.
					if(DebugFlags2.enabled)
					{
						break;
					}
				}
			}
		}
		catch(Exception ex)
		{
			
		}
	}
}
