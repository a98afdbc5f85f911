/*
 * Forwards each item state change to the static ItemPanel.onItemStateChanged with the panel given
 * at construction, without reading the event.
 */
package arel;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class OwnerItemListener
        implements ItemListener
{
    final ItemPanel owner;

    OwnerItemListener(ItemPanel panel)
    {
        this.owner = panel;
    }

    public void itemStateChanged(ItemEvent e) {
        ItemPanel.onItemStateChanged(this.owner);
    }
}
