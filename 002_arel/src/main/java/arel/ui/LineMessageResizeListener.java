/*
 * Each time the watched component is resized, calls defineStringPosition on the stored LineMessage
 * so the string position is computed again.
 */
package arel.ui;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class LineMessageResizeListener
  extends ComponentAdapter
{
  final LineMessage message;
  
  LineMessageResizeListener(LineMessage paramLineMessage)
  {
    this.message = paramLineMessage;
  }
  
  @Override
  public void componentResized(ComponentEvent paramComponentEvent)
  {
    this.message.defineStringPosition();
  }
}
