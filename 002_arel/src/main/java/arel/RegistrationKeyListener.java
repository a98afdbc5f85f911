package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/** The keys typed in the user id field of the registration form. */
class RegistrationKeyListener extends KeyAdapter {

	final RegistrationAccountData data;

	RegistrationKeyListener(RegistrationAccountData data) {
		this.data = data;
	}

	@Override
	public void keyTyped(KeyEvent e) {
		RegistrationAccountData.handleUserIDTyped(data, e);
	}
}
