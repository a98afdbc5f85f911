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
		EditPassword.handleTyped(this.password);
	}

	@Override
	public void keyReleased(KeyEvent event) {
		EditPassword.handleReleased(this.password, event);
	}
}
