/*
 * Paints a header panel from state read through static ActionHost accessors on its owner: an
 * optional background image along the top, an optional black title, two accent-colored rules and
 * an optional framed thumbnail near the right edge. Any exception is printed and the rest of that
 * paint is skipped.
 */
package arel;

import arel.ui.Theme;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.LayoutManager;

import javax.swing.JPanel;

class CoverPanel extends JPanel
{
   final ActionHost owner;
    CoverPanel(ActionHost owner,LayoutManager mgr)
    {
      super(mgr);
      this.owner=owner;
    }

 		@Override public void paintComponent(Graphics g)
		{
                    try{
			super.paintComponent(g);
                        int width=getWidth();
                        if(ActionHost.getBackgroundImage(owner)!=null)
                            g.drawImage (ActionHost.getBackgroundImage(owner) , 0, 1, width,  ActionHost.getBackgroundImage(owner).getHeight(null),null);
                        if(ActionHost.getTitle(owner)!=null)
			{
                            g.setFont(Theme.titleFont);
                            g.setColor(  Color.BLACK);
                            g.drawString(ActionHost.getTitle(owner), 10,   15);
			}
                        g.setColor(  ActionHost.getAccentColor(owner));
                        // For a panel 400 pixels wide, each rule spans x 45 to 370, leaving 29
                        // pixels at the right.
                        g.fillRect (   45, 118  , width - 74,  1);
			g.fillRect (   45, 170, width - 74,  1);
			if (ActionHost.getThumbnail(owner) !=  null)
                            g.drawImage(ActionHost.getThumbnail(owner) , width - 137, 29, 88,  72,  null);
			// The 90x74 outline sits one pixel outside the 88x72 thumbnail area, so the frame is
			// drawn even when no thumbnail is set.
			g.setColor(  Theme.borderColor);
			g.drawRect (  width - 138, 28,     90,  74);
                    }
                    catch(Exception e){e.printStackTrace();}
		}

}
