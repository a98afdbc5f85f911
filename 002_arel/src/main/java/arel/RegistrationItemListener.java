/*
 * Item listener that refreshes the registration data fields each time an item becomes selected.
 */
package arel;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class RegistrationItemListener implements ItemListener {

	final RegistrationPersonalData data;

	RegistrationItemListener(RegistrationPersonalData arg) {
		this.data = arg;
	}

	public void itemStateChanged(ItemEvent event) {
		// 1 is ItemEvent.SELECTED, so deselection events are ignored.
		if (event.getStateChange() == 1) {
			RegistrationPersonalData.refreshFields(this.data);
		}
	}
}
