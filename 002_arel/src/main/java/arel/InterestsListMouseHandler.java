package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class InterestsListMouseHandler
  extends MouseAdapter
{
  final InterestsListPanel panel;

  InterestsListMouseHandler(InterestsListPanel panel) {
    this.panel = panel;
  }
  
  /**
   * Press and release pass the pointer location to the panel. Exit calls onColumnHeaderMouseExitEvent without a
   * point.
   */
  public void mouseReleased(MouseEvent mouseEvent)
  {
    InterestsListPanel.onColumnHeaderReleased(this.panel, mouseEvent.getPoint());
  }
  
  public void mousePressed(MouseEvent mouseEvent)
  {
    InterestsListPanel.onColumnHeaderPressed(this.panel, mouseEvent.getPoint());
  }
  
  public void mouseExited(MouseEvent mouseEvent)
  {
    InterestsListPanel.onColumnHeaderMouseExitEvent(this.panel);
  }
}
