/*
 * Passes mouse release, enter and exit events to the matching static Config4 handlers. The Config4
 * passed in is forwarded each time, and the event objects are not used.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class HoverMouseAdapter extends MouseAdapter
{
  HoverMouseAdapter(Config4 paramConfig4)
  {
    Config4_1 = paramConfig4;
  }

  public void mouseReleased(MouseEvent paramMouseEvent)
  {
    Config4.handleRelease(Config4_1);
  }

  public void mouseEntered(MouseEvent paramMouseEvent)
  {
    Config4.handleEnter(Config4_1);
  }

  public void mouseExited(MouseEvent paramMouseEvent)
  {
    Config4.handleExit(Config4_1);
  }

  private final Config4 Config4_1;
}
