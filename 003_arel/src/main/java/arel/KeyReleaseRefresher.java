/*
 * Calls the owner's static refresh after every key release, so the owner updates as the user
 * types.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyReleaseRefresher extends KeyAdapter {
    final ImageHost2 owner;

    KeyReleaseRefresher(ImageHost2 parent) {
        super();
        this.owner = parent;
    }

    @Override
    public void keyReleased(KeyEvent event) {
        ImageHost2.refresh(owner);
    }
}
