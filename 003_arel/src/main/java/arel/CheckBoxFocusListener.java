/*
 * Mirrors focus onto a checkbox: gaining focus selects the holder's checkbox and losing focus
 * clears it, and any exception from the lookup or the update is silently dropped.
 */
package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class CheckBoxFocusListener extends FocusAdapter {
	final CheckBoxHolder holder;

	CheckBoxFocusListener(CheckBoxHolder checkboxholder) {
		holder = checkboxholder;
	}

	public void focusGained(FocusEvent focusevent) {
		try {
			CheckBoxHolder.getCheckBox(holder).setSelected(true);
		} catch (Exception exception) {
		}
	}

	public void focusLost(FocusEvent e) {
		try {
			CheckBoxHolder.getCheckBox(holder).setSelected(false);
		} catch (Exception exc) {
		}
	}
}
