/*
 * Repaints the view obtained from RepaintOwner whenever an item is selected or deselected.
 */
package arel;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ItemRepaintListener implements ItemListener {

    final RepaintOwner owner;

    ItemRepaintListener(RepaintOwner repaintowner) {
        owner = repaintowner;
    }

    public void itemStateChanged(ItemEvent itemevent) {
        RepaintOwner.getView(owner).repaint();
    }
}
