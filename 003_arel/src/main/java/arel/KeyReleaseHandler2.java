/*
 * Marks the owning configuration as modified on every key release, whichever key it was.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyReleaseHandler2 extends KeyAdapter {
    final AppConfig owner;

    KeyReleaseHandler2(AppConfig parent) {
        super();
        this.owner = parent;
    }

    @Override
    public void keyReleased(KeyEvent event) {
        AppConfig.setModified(owner, true);
    }
}
