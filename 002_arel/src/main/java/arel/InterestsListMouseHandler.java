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
   * Press and release pass the pointer location to the panel. Exit calls _access$600 without a
   * point.
   */
  public void mouseReleased(MouseEvent mouseEvent)
  {
    InterestsListPanel._access$400(this.panel, mouseEvent.getPoint());
  }
  
  public void mousePressed(MouseEvent mouseEvent)
  {
    InterestsListPanel._access$500(this.panel, mouseEvent.getPoint());
  }
  
  public void mouseExited(MouseEvent mouseEvent)
  {
    InterestsListPanel._access$600(this.panel);
  }
}
