/*
 * Binds one item name to an action listener: each action event passes the owning AudioPanel and
 * the name fixed at construction to AudioPanel.selectItem.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NamedActionListener implements ActionListener {
    final String itemName;
    final AudioPanel owner;

    NamedActionListener(AudioPanel panel, String name) {
        this.owner = panel;
        this.itemName = name;
    }

    @Override // java.awt.event.ActionListener
    public void actionPerformed(ActionEvent evt) {
        AudioPanel.selectItem(this.owner, this.itemName);
    }
}
