/*
 * Passes each key-release event, together with its action panel, to ActionPanel.handleKeyReleased;
 * no other key events are handled.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyReleaseTracker extends KeyAdapter {
    final ActionPanel panel;

    KeyReleaseTracker(ActionPanel actionPanel) {
        this.panel = actionPanel;
    }

    @Override
    public void keyReleased(KeyEvent keyEvent) {
        ActionPanel.handleKeyReleased(this.panel, keyEvent);
    }
}
