/*
 * Repaints the owner's combo box whenever an item's selection state changes, so its display
 * matches the new state.
 */
package arel;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class RepaintItemListener implements ItemListener {
    final ComboPanel owner;

    RepaintItemListener(ComboPanel owner) {
        this.owner = owner;
    }

    @Override
    public void itemStateChanged(ItemEvent itemEvent) {
        ComboPanel.getCombo(owner).repaint();
    }
}
