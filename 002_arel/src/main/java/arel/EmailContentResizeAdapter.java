/*
 * Relayouts the AddEmailContent it holds on every resize of the watched component, through the
 * static AddEmailContent.relayout.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class EmailContentResizeAdapter extends ComponentAdapter
{
  final AddEmailContent content;

  EmailContentResizeAdapter(AddEmailContent emailContent)
    {
      this.content = emailContent;
    }

  @Override
  public void componentResized(ComponentEvent e) {
    AddEmailContent.relayout(this.content);
  }
}
