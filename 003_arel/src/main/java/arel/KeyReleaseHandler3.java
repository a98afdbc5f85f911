/*
 * Key adapter that hands each key-release event, together with its controller, to the static
 * key-release handler on ClickController.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyReleaseHandler3 extends KeyAdapter {
    final ClickController owner;

    KeyReleaseHandler3(ClickController controller) {
        super();
        this.owner = controller;
    }

    @Override
    public void keyReleased(KeyEvent event) {
        ClickController.handleKeyReleased(this.owner, event);
    }
}
