/*
 * A five-bar level meter. setValue maps a value to a level from 0 to 5 and repaints.
 * paintComponent draws five bars in the inactive color, then lights the bottom bars up to that
 * level. Painting resets the level to 0, so each setValue lights the bars for one repaint only.
 */
package arel;

import arel.ui.Theme;
import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JLabel;

public class LevelIndicator extends JLabel
{
	private int minValue = 0;
	private int offset = 0;
	private int maxValue = 32767;
	private int minPercent = 0;
	private int maxPercent = 100;
	private int value = 0;
	private int level = 0;
	private Color levelColor = Color.GREEN;
	
	public LevelIndicator()
	{
		super();
	}
	
	public void paintComponent(Graphics g)
	{
		int di = Config3.mode;
		
		try 
		{
			g.setColor(Theme.inactiveColor);
			g.fill3DRect(1, 1, 8, 3, true);
			g.fill3DRect(1, 5, 8, 3, true);
			g.fill3DRect(1, 9, 8, 3, true);
			g.fill3DRect(1, 13, 8, 3, true);
			g.fill3DRect(1, 17, 8, 3, true);
			
			g.setColor(levelColor);
			
			if (this.level != 0)
			{
				// each level lights its own bar and all bars below it
				switch (this.level)
				{
					// Cases fall through: level 3 fills the bars at y 9, 13 and 17, the bottom
					// three.
					case 5:
						g.fill3DRect(1, 1, 8, 3, true);
						
						if (di != 0)
						{
							break;
						}
					case 4:
						g.fill3DRect(1, 5, 8, 3, true);
						
						if (di != 0)
						{
							break;
						}
					case 3:
						g.fill3DRect(1, 9, 8, 3, true);
						
						if (di != 0)
						{
							break;
						}
					case 2:
						g.fill3DRect(1, 13, 8, 3, true);
						
						if (di != 0)
						{
							break;
						}
					case 1:
						g.fill3DRect(1, 17, 8, 3, true);
					break;
				}
				
				// Cleared after drawing, so any later repaint shows all bars unlit until setValue
				// runs again.
				this.level = 0;
			}
		}
		catch (Exception ex)
		{
		}
	}
	
	public void setValue(int v)
	{
		int di = Config3.mode;
		
		try
		{
		    value = v; 
		    
		    // The labelled block lets a matched range skip the remaining tests.
		    update:
		    {
			    // The ranges are open, so exactly 0, 10, 30, 55 and 85 match no branch and keep
			    // the current level. For example, v 40 gives level 3, while v 30 leaves the level
			    // as it was.
			    if (v < 0)
			    {
			    	level = 0;
			    	
			        if (di == 0)
			        {
			        	break update;
			        }
			    }
			    
			    if (v > 0 && v < 10)
			    {
			    	level = 1;
			    	
			        if (di == 0)
			        {
			        	break update;
			        }
			    }
	
			    if (v > 10 && v < 30)
			    {
			    	level = 2;
			    	
			        if (di == 0)
			        {
			        	break update;
			        }
			    }
	
			    if (v > 30 && v < 55)
			    {
			    	level = 3;
			    	
			        if (di == 0)
			        {
			        	break update;
			        }
			    }
	
			    if (v > 55 && v < 85)
			    {
			    	level = 4;
			    	
			        if (di == 0)
			        {
			        	break update;
			        }
			    }
	
			    if (v > 85)
			    {
			    	level = 5;
			    }
		    }
		    
		    this.repaint();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
}
