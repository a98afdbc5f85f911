/*
 * Passes each item state change, together with the event, to Selector.handleItemChange for the
 * selector given at construction.
 */
package arel;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class SelectionListener3 implements ItemListener {
    final Selector owner;

    SelectionListener3(Selector selector) {
        this.owner = selector;
    }

    @Override // java.awt.event.ItemListener
    public void itemStateChanged(ItemEvent evt) {
        Selector.handleItemChange(this.owner, evt);
    }
}
