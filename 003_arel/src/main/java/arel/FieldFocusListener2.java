/*
 * Mouse listener on an ActionHost2 that sets the hover and default cursors on enter and exit, and
 * re-enables the host's field when the mouse is pressed.
 */
package arel;

import arel.ui.Theme;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class FieldFocusListener2 extends MouseAdapter {
    final ActionHost2 owner;

    FieldFocusListener2(ActionHost2 owner) {
        this.owner = owner;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        // The field is re-enabled only when the host reports it can be activated and the field is
        // currently disabled; an enabled field is left untouched.
        if (ActionHost2.isActivatable(this.owner) && !ActionHost2.getField(this.owner).isEnabled()) {
            ActionHost2.getField(this.owner).setEnabled(true);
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
