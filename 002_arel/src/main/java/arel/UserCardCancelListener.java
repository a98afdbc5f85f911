package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The Cancel button of the user card closes it without saving. */
class UserCardCancelListener implements ActionListener {

	final UserCardInfo info;

	UserCardCancelListener(UserCardInfo info) {
		this.info = info;
	}

	public void actionPerformed(ActionEvent event) {
		info.onCancelClick();
	}
}
