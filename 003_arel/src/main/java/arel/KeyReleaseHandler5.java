/*
 * Passes each key-release event, together with its search panel, to SearchPanel.handleKeyReleased;
 * no other key events are handled.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyReleaseHandler5 extends KeyAdapter {
    final SearchPanel panel;

    KeyReleaseHandler5(SearchPanel searchPanel) {
        this.panel = searchPanel;
    }

    @Override
    public void keyReleased(KeyEvent keyEvent) {
        SearchPanel.handleKeyReleased(this.panel, keyEvent);
    }
}
