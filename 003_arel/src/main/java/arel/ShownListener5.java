/*
 * Whenever the watched component becomes visible, hands the event to AppConfig2.onShown for the
 * owning instance; other component events are ignored.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ShownListener5 extends ComponentAdapter
{
  final AppConfig2 owner;

  ShownListener5(AppConfig2 paramAppConfig2)
  {
    super();
    this.owner = paramAppConfig2;
  }

  @Override
  public void componentShown(ComponentEvent paramComponentEvent)
  {
    AppConfig2.onShown(this.owner, paramComponentEvent);
  }
}
