/*
 * Forwards typed keys to FieldHost.onKeyTyped without the event, and released keys with their
 * event to FieldHost.onKeyReleased. Both go to the FieldHost given at construction.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyEventHandler extends KeyAdapter {
    final FieldHost fieldHost;

    KeyEventHandler(final FieldHost fieldHost) {
        super();
        this.fieldHost = fieldHost;
    }

    @Override
    public void keyTyped(final KeyEvent keyEvent) {
        FieldHost.onKeyTyped(this.fieldHost);
    }

    @Override
    public void keyReleased(final KeyEvent keyEvent) {
        FieldHost.onKeyReleased(this.fieldHost, keyEvent);
    }
}
