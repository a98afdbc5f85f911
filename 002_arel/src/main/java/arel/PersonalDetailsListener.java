/*
 * Switches a UserCardItemsList to content type 1 on every action event, whatever its source.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PersonalDetailsListener implements ActionListener {
	final UserCardItemsList list;

	PersonalDetailsListener(UserCardItemsList list) {
		this.list = list;
	}

	public void actionPerformed(ActionEvent event) {
		list.setTypeContent((short) 1);
	}
}
