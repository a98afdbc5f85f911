/*
 * On each item state change, it selects the event's item in the owner's combo, refreshes the model
 * and syncs the owner's state. Only after those steps does it mark the owner as changing.
 */
package arel;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ComboSelectionListener2 implements ItemListener
{
	final ComboPanel2 owner;

	 ComboSelectionListener2(ComboPanel2 owner)
	{
		this.owner = owner;
	}

	public void itemStateChanged(ItemEvent e)
	{
		ComboPanel2.getCombo(owner).setSelectedItem(e.getItem());
		ComboPanel2.getModel(owner).refresh();
		ComboPanel2.syncState(owner);
		ComboPanel2.setChanging(owner, true);
	}
}
