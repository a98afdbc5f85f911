/*
 * Calls MRFContent.resize for the held content each time the watched component changes size.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ContentResizeListener extends ComponentAdapter
{
  final MRFContent content;
  
  ContentResizeListener(MRFContent c)
  {
    this.content = c;
  }
  
  public void componentResized(ComponentEvent e)
  {
    MRFContent.resize(this.content);
  }
}
