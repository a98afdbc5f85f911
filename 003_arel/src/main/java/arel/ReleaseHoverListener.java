/*
 * Mouse handling for a ClickableButton. Entering shows Theme's hand cursor on the button, exiting
 * restores the default cursor, and a release may call handleRelease.
 */
package arel;

import arel.ui.Theme;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ReleaseHoverListener extends MouseAdapter {
    final ClickableButton button;

    ReleaseHoverListener(final ClickableButton button) {
        super();
        this.button = button;
    }

    @Override
    public void mouseReleased(final MouseEvent mouseEvent) {
        // The release is acted on only if the button's trigger component is enabled at that
        // moment. Presses and clicks are not handled here.
        if (ClickableButton.accessTrigger(this.button).isEnabled()) {
            this.button.handleRelease();
        }
    }

    @Override
    public void mouseEntered(final MouseEvent mouseEvent) {
        this.button.setCursor(Theme.handCursor);
    }

    @Override
    public void mouseExited(final MouseEvent mouseEvent) {
        this.button.setCursor(Theme.defaultCursor);
    }
}
