/*
 * On each resize of the watched component, asks WindowTitleBar.layoutFromEvent to lay out the
 * owning title bar again using that event.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ResizeListener10 extends ComponentAdapter
{
  final WindowTitleBar owner;

  ResizeListener10(WindowTitleBar paramWindowTitleBar)
  {
    super();
    this.owner = paramWindowTitleBar;
  }

  @Override
  public void componentResized(ComponentEvent paramComponentEvent)
  {
    WindowTitleBar.layoutFromEvent(this.owner, paramComponentEvent);
  }
}
