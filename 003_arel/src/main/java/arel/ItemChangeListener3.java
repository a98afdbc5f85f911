/*
 * Routes every item selection change to the static ItemHandler.handleChange for its owner,
 * ignoring the event details.
 */
package arel;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ItemChangeListener3 implements ItemListener {
    final ItemHandler owner;

    ItemChangeListener3(ItemHandler owner) {
        this.owner = owner;
    }

    public void itemStateChanged(ItemEvent e) {
        ItemHandler.handleChange(this.owner);
    }
}
