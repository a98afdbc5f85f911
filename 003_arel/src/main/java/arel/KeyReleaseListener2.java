/*
 * Passes every key release, with its event, to DispatchTarget.onKeyReleased for the stored target.
 * Presses and typed keys are ignored.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyReleaseListener2 extends KeyAdapter {
    final DispatchTarget target;

    KeyReleaseListener2(final DispatchTarget target) {
        super();
        this.target = target;
    }

    @Override
    public void keyReleased(final KeyEvent keyEvent) {
        DispatchTarget.onKeyReleased(this.target, keyEvent);
    }
}
