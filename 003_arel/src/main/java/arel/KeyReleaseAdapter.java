/*
 * Key adapter that hands each key-release event, together with its panel, to the static handler on
 * ButtonPanel2.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyReleaseAdapter extends KeyAdapter {
    final ButtonPanel2 owner;

    KeyReleaseAdapter(ButtonPanel2 panel) {
        super();
        this.owner = panel;
    }

    @Override
    public void keyReleased(KeyEvent event) {
        ButtonPanel2.handleKeyReleased(this.owner, event);
    }
}
