/*
 * Passes each item state change, together with its event, to MsgVideoPanel.handleItemStateChanged
 * for the panel it was created with.
 */
package arel;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class MsgVideoItemListener
  implements ItemListener
{
  final MsgVideoPanel owner;

  MsgVideoItemListener(MsgVideoPanel panel)
  {
    this.owner = panel;
  }

  public void itemStateChanged(ItemEvent event)
  {
    MsgVideoPanel.handleItemStateChanged(this.owner, event);
  }
}
