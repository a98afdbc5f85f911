/*
 * Button, built through CachedLabelButton from three strings, whose tooltips use lightweight
 * popups and are placed just above the pointer.
 */
package arel;

import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.JToolTip;
import javax.swing.ToolTipManager;

class PositionedToolTip extends CachedLabelButton
  {
    final MainWindow owner;

    PositionedToolTip(MainWindow owner, String string, String string2, String string3)
    {
      super(string, string2, string3);
      this.owner =owner;
    }

    // tooltip appears above the button, at the mouse's x position
    @Override
    public Point getToolTipLocation(MouseEvent e)
    {
      // The superclass result is only used as a Point to hold the result; its coordinates are
      // replaced, and a null result is swapped for a new Point.
      Point point =super.getToolTipLocation(e);
      try
        {
          if(point==null)
            point =new Point(0,0);
          // Coordinates are relative to the button, so a pointer at x=15 puts the tooltip at (15,
          // -20), 20 pixels above the top edge.
          point.setLocation(e.getPoint().x,-20);
        }
      catch(Exception e2)
        {
          /* empty */
        }
      return point;
    }

    @Override
    public JToolTip createToolTip()
    {
      // This changes the shared ToolTipManager setting for every component, not only this button.
      ToolTipManager.sharedInstance().setLightWeightPopupEnabled(true);
      return super.createToolTip();
    }
  }
