/*
 * Mirrors a window's focus into the owner, calling setFocused(true) when the window gains focus
 * and setFocused(false) when it loses it.
 */
package arel;

import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;

class WindowFocusHandler implements WindowFocusListener {
    final Config3 owner;

    WindowFocusHandler(Config3 owner) {
        this.owner = owner;
    }

    public void windowGainedFocus(WindowEvent event) {
        this.owner.setFocused(true);
    }

    public void windowLostFocus(WindowEvent event) {
        this.owner.setFocused(false);
    }
}
