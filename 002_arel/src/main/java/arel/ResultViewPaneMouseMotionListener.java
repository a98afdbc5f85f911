package arel;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

class ResultViewPaneMouseMotionListener
   implements MouseMotionListener
{
   ResultViewPaneMouseMotionListener(ResultViewPane columnHeaderTablePanel)
   {
      super();
      this.columnHeaderTablePanel = columnHeaderTablePanel;
   }

   public void mouseDragged(MouseEvent e)
   {
   }

   public void mouseMoved(MouseEvent e)
   {
      ResultViewPane.handleMouseMoved(columnHeaderTablePanel,e.getPoint());
   }

   final ResultViewPane columnHeaderTablePanel;
}
