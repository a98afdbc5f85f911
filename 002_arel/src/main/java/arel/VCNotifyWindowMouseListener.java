/*
 * Routes mouse enter, exit and press on the watched component to VCNotifyWindow's static handlers
 * for its window. The click action fires on press, not on release.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

@SuppressWarnings("all")
class VCNotifyWindowMouseListener extends MouseAdapter
{
  final VCNotifyWindow window;
  
  VCNotifyWindowMouseListener(VCNotifyWindow window)
  {
    this.window = window;
  }
  
  @Override
  public void mouseEntered(MouseEvent e)
  {
    VCNotifyWindow.onLinkEntered(this.window);
  }
  
  @Override
  public void mouseExited(MouseEvent e)
  {
    VCNotifyWindow.onLinkExited(this.window);
  }
  
  @Override
  public void mousePressed(MouseEvent e)
  {
    VCNotifyWindow.onNotifyClicked(this.window);
  }
}
