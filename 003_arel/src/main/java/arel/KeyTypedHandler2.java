/*
 * Key adapter that, on each typed key, reads the controller's current state and passes it with the
 * event to processKey.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyTypedHandler2 extends KeyAdapter {
    final InputController owner;

    KeyTypedHandler2(InputController owner) {
        super();
        this.owner = owner;
    }

    public void keyTyped(KeyEvent event) {
        InputController.processKey(this.owner, event, InputController.getState(this.owner));
    }
}
