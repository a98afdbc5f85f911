/*
 * Item listener that copies the changed item into the owner's combo box, asks its controller to
 * commit, then marks the ComboPanel2 as changed.
 */
package arel;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ComboItemListener implements ItemListener {
    final ComboPanel2 owner;

    ComboItemListener(ComboPanel2 owner) {
        this.owner = owner;
    }

    public void itemStateChanged(ItemEvent event) {
        ComboPanel2.getCombo(this.owner).setSelectedItem(event.getItem());
        ComboPanel2.getController(this.owner).commit();
        ComboPanel2.setChanged(this.owner, true);
    }
}
