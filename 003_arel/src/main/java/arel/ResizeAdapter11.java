/*
 * Passes every resize event of the watched component straight to the owning TextEntryPanel's
 * handleResize, leaving the event unchanged.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ResizeAdapter11 extends ComponentAdapter
{
  final TextEntryPanel owner;

  ResizeAdapter11(TextEntryPanel paramTextEntryPanel)
  {
    super();
    this.owner = paramTextEntryPanel;
  }

  @Override
  public void componentResized(ComponentEvent paramComponentEvent)
  {
    this.owner.handleResize(paramComponentEvent);
  }
}
