package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The phone numbers item of the user card's list shows its page. */
class PhoneNumbersListener implements ActionListener {

	final UserCardItemsList list;

	PhoneNumbersListener(UserCardItemsList list) {
		this.list = list;
	}

	public void actionPerformed(ActionEvent event) {
		list.setTypeContent((short) 2);
	}
}
