package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The interests item of the user card's list shows its page. */
class InterestsListener implements ActionListener {

	final UserCardItemsList list;

	InterestsListener(UserCardItemsList list) {
		this.list = list;
	}

	public void actionPerformed(ActionEvent event) {
		list.setTypeContent((short) 3);
	}
}
