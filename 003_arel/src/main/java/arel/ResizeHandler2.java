/*
 * Resize listener that calls LayoutPanel.updateLayout for its owner each time the component it
 * watches changes size.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ResizeHandler2 extends ComponentAdapter
{
  final LayoutPanel owner;
  
  ResizeHandler2(LayoutPanel owner)
  {
    this.owner =owner;
  }
  
  @Override
  public void componentResized(ComponentEvent e)
  {
    LayoutPanel.updateLayout(this.owner);
  }
}
