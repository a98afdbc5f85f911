/*
 * Passes every key-typed event, with the owner, to KeyPanel.handleKeyTyped; presses and releases
 * are not handled.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyTypedHandler extends KeyAdapter {
    final KeyPanel owner;

    KeyTypedHandler(KeyPanel keyPanel) {
        this.owner = keyPanel;
    }

    @Override
    public void keyTyped(KeyEvent event) {
        KeyPanel.handleKeyTyped(owner, event);
    }
}
