/*
 * Hides the password error message on each typed key and passes each key release to EditPassword's
 * confirm-password completion check.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class EditPasswordKeyListener extends KeyAdapter {

	final EditPassword password;

	EditPasswordKeyListener(EditPassword arg) {
		this.password = arg;
	}

	@Override
	public void keyTyped(KeyEvent event) {
		EditPassword.accessHideErrorPasswordMessage(this.password);
	}

	@Override
	public void keyReleased(KeyEvent event) {
		EditPassword.accessCheckCompletedConfPasswordField(this.password, event);
	}
}
