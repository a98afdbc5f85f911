package arel;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

class PointTracker
   implements MouseMotionListener
{
   PointTracker(ColumnHeaderTablePanel columnHeaderTablePanel)
   {
      super();
      this.columnHeaderTablePanel = columnHeaderTablePanel;
   }

   public void mouseDragged(MouseEvent e)
   {
   }

   public void mouseMoved(MouseEvent e)
   {
      ColumnHeaderTablePanel.updateToolTipFor(columnHeaderTablePanel,e.getPoint());
   }

   final ColumnHeaderTablePanel columnHeaderTablePanel;
}
