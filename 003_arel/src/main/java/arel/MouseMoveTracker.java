/*
 * Mouse-motion listener that asks the combo box UI to update its tooltip for the point of each
 * mouse move, ignoring any exception; drags do nothing.
 */
package arel;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

class MouseMoveTracker implements MouseMotionListener {
    final StyledComboBoxUi owner;

    MouseMoveTracker(StyledComboBoxUi ui) {
        this.owner = ui;
    }

    public void mouseMoved(MouseEvent event) {
        try {
            this.owner.updateTooltip(event.getPoint());
        } catch (Exception exc) {
        }
    }

    public void mouseDragged(MouseEvent event) {
    }
}
