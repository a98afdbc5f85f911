/*
 * Sends mouse presses, mouse releases and mouse exits to the static ColumnOwner handlers, together
 * with the stored owner. Presses and releases also pass the event point in this component's
 * coordinates; this class keeps no state of its own.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards mouse press and release points and mouse exits to the owner.
 */
class DragMouseAdapter extends MouseAdapter {
    final ColumnOwner owner;

    DragMouseAdapter(ColumnOwner owner) {
        this.owner = owner;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        ColumnOwner.handlePress(owner, e.getPoint());
    }

    @Override
    public void mouseReleased(MouseEvent evt) {
        ColumnOwner.handleRelease(owner, evt.getPoint());
    }

    @Override
    public void mouseExited(MouseEvent e) {
        ColumnOwner.handleExit(owner);
    }
}
