package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The Save button of the change-password window. */
class EditPasswordSaveListener implements ActionListener {

	final EditPassword editPassword;

	EditPasswordSaveListener(EditPassword editPassword) {
		this.editPassword = editPassword;
	}

	public void actionPerformed(ActionEvent e) {
		editPassword.onSaveClick();
	}
}
