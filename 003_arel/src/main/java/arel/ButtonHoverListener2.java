/*
 * Mouse listener for a ClickableButton that switches between the theme's hover and default cursors
 * on enter and exit, and fires a click when the mouse is released.
 */
package arel;

import arel.ui.Theme;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ButtonHoverListener2 extends MouseAdapter {
    final ClickableButton owner;

    ButtonHoverListener2(ClickableButton owner) {
        this.owner = owner;
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        // A release while the inner button is disabled is ignored, so no click is fired.
        if (ClickableButton.getInnerButton(this.owner).isEnabled()) {
            ClickableButton.click(this.owner);
        }
    }

    @Override
    public void mouseEntered(MouseEvent e) {
        this.owner.setCursor(Theme.hoverCursor);
    }

    @Override
    public void mouseExited(MouseEvent e) {
        this.owner.setCursor(Theme.defaultCursor);
    }
}
