/*
 * Passes mouse release, enter and exit events to the matching static LabelHost handlers, always
 * with the host given to the constructor.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PanelMouseAdapter extends MouseAdapter
{
  PanelMouseAdapter(LabelHost host1)
  {
    host = host1;
  }

  public void mouseReleased(MouseEvent mouseEvent)
  {
    LabelHost.handleRelease(host);
  }

  public void mouseEntered(MouseEvent mouseEvent)
  {
    LabelHost.handleEnter(host);
  }

  public void mouseExited(MouseEvent mouseEvent)
  {
    LabelHost.handleExit(host);
  }

  private final LabelHost host;
}
