/*
 * Forwards every action event to the phone entry's onAction method, ignoring the event's own
 * details.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PhoneEntryActionListener implements ActionListener {
	
	final MPBPhoneEntry entry;

	PhoneEntryActionListener(MPBPhoneEntry entry) {
		this.entry = entry;
	}
	public void actionPerformed(ActionEvent arg0) {
		entry.onAction();
	}
}
