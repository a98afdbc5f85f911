/*
 * Copies the item from each item event into the owner's combo box as its selection.
 */
package arel;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;

class SelectionSyncListener implements ItemListener {
    final ComboPanel owner;

    SelectionSyncListener(ComboPanel parent) {
        super();
        this.owner = parent;
    }

    public void itemStateChanged(ItemEvent event) {
        // The state change isn't checked, so deselected items are applied too.
        Object selectedItem = event.getItem();
        JComboBox combo = ComboPanel.getComboBox(owner);
        combo.setSelectedItem(selectedItem);
    }
}
