/*
 * On every item state change, repaints the owning panel's preview and marks the panel changed; a
 * deselect and a select can each trigger this.
 */
package arel;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ItemChangeListener5
  implements ItemListener
{
  final ComboPanel2 owner;

  ItemChangeListener5(ComboPanel2 paramComboPanel2)
  {
    this.owner = paramComboPanel2;
  }

  public void itemStateChanged(ItemEvent paramItemEvent)
  {
    ComboPanel2.getPreview(this.owner).repaint();
    ComboPanel2.setChanged(this.owner, true);
  }
}
