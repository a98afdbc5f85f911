/*
 * Passes each key-release event unchanged to the wrapped AddContact's handleKeyReleased; key
 * presses and typed keys do nothing.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AddContactKeyListener extends KeyAdapter {
	final AddContact contact;

	AddContactKeyListener(AddContact contact) {
		this.contact = contact;
	}

	@Override
    public void keyReleased(KeyEvent e) {
		contact.handleKeyReleased(e); 
	}
}
