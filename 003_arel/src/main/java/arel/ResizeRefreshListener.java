package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Resize listener that calls refresh on its target panel each time the watched component changes
 * size.
 */
class ResizeRefreshListener extends ComponentAdapter
{
  final RefreshablePanel target;
  
  ResizeRefreshListener(RefreshablePanel target)
  {
    this.target=target;
  }
  
  @Override
  public void componentResized(ComponentEvent ce)
  {
    this.target.refresh();
  }
}
