/*
 * Key adapter that passes each key-release event to KeyHost.handleKeyRelease together with its
 * owner.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyReleaseHandler4 extends KeyAdapter {
    final KeyHost owner;

    KeyReleaseHandler4(KeyHost owner) {
        super();
        this.owner = owner;
    }

    public void keyReleased(KeyEvent event) {
        KeyHost.handleKeyRelease(this.owner, event);
    }
}
