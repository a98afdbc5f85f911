package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The country combo of the entry's home number: the number takes the new country's code. */
class MPBPhoneEntryListener implements ActionListener {
	final MPBPhoneEntry entry;

	MPBPhoneEntryListener(MPBPhoneEntry entry) {
		this.entry = entry;
	}

	public void actionPerformed(ActionEvent event) {
		MPBPhoneEntry.onHomeAction(entry);
	}
}
