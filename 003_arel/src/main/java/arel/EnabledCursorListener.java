/*
 * Shows a hand cursor while the pointer is over the ClickablePanel and the default cursor once it
 * leaves. On a mouse press it re-enables the panel's target, but only if a target exists and is
 * disabled.
 */
package arel;

import arel.ui.Theme;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class EnabledCursorListener extends MouseAdapter {
    final ClickablePanel panel;

    EnabledCursorListener(ClickablePanel panel) {
        this.panel = panel;
    }

    @Override
    public void mousePressed(MouseEvent event) {
        if (ClickablePanel.hasTarget(this.panel) && !ClickablePanel.getTarget(this.panel).isEnabled()) {
            ClickablePanel.getTarget(this.panel).setEnabled(true);
        }
    }

    @Override
    public void mouseEntered(MouseEvent event) {
        this.panel.setCursor(Theme.CURSOR_HAND);
    }

    @Override
    public void mouseExited(MouseEvent event) {
        this.panel.setCursor(Theme.CURSOR_DEFAULT);
    }
}
