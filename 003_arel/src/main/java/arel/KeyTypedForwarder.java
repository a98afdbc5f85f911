/*
 * Passes each typed key to InputController.dispatchKey together with the owner's current key
 * filter, read fresh on every event.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyTypedForwarder extends KeyAdapter {
    final InputController owner;
	KeyTypedForwarder(InputController owner) {
        this.owner = owner;
    }

	public void keyTyped(final KeyEvent ke) {
		InputController.dispatchKey(owner,ke,InputController.getKeyFilter(owner));
	}
}
