/*
 * Passes mouse-move events to MPBResultPanel.onResultListMoved for the panel it was built for.
 * Drag events keep the adapter's empty handler.
 */
package arel;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

@SuppressWarnings("all")
class MPBResultPanelMouseMotionListener extends MouseMotionAdapter
{
  final MPBResultPanel panel;
  
  MPBResultPanelMouseMotionListener(MPBResultPanel panel)
  {
    this.panel = panel;
  }
  
  @Override
  public void mouseMoved(MouseEvent e)
  {
    MPBResultPanel.onResultListMoved(this.panel, e);
  }
}
