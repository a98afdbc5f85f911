/*
 * On every item event it runs three steps on the panel in fixed order: prepareSelection, then
 * making the event's item the combo box selection, then applySelection.
 */
package arel;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ComboSelectionListener implements ItemListener {
    final ComboPanel panel;

    ComboSelectionListener(final ComboPanel panel) {
        this.panel = panel;
    }

    public void itemStateChanged(final ItemEvent itemEvent) {
        this.panel.prepareSelection();
        ComboPanel.accessComboBox(this.panel).setSelectedItem(itemEvent.getItem());
        ComboPanel.applySelection(this.panel);
    }
}
