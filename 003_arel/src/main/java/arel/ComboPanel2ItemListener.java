package arel;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ComboPanel2ItemListener implements ItemListener {


	final ComboPanel2 holder;


	ComboPanel2ItemListener(final ComboPanel2 holder) {
		this.holder = holder;
	}


	public void itemStateChanged(ItemEvent e) {
		holder.getComboBox(holder).setSelectedItem(e.getItem());
		holder.setChanged(holder, true);
	}


}
