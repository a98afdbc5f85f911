/*
 * On an item change, resets the panel and selects the event's item in its combo box. It then
 * passes the resulting index (-1 if nothing is selected) to selectIndex.
 */
package arel;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ItemSelectionListener implements ItemListener {
	ItemSelectionListener(ComboPanel panel) {
		this.owner = panel;
	}

	public void itemStateChanged(ItemEvent itemevent) {
		owner.resetState();
		ComboPanel.getComboBox(owner).setSelectedItem(itemevent.getItem());
		int index = ComboPanel.getComboBox(owner).getSelectedIndex();
		ComboPanel.selectIndex(owner, index);
	}

	final ComboPanel owner;
}
