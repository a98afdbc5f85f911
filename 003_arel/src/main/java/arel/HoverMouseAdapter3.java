/*
 * Turns mouse enter, exit and release on the listened component into calls to the matching static
 * CounterHolder handlers with the stored owner. The events themselves are dropped, so the handlers
 * see no coordinates or buttons.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Delegates mouse enter, exit and release events to the counter holder.
 */
class HoverMouseAdapter3 extends MouseAdapter {
    final CounterHolder owner;

    HoverMouseAdapter3(CounterHolder owner) { this.owner = owner; }

    @Override
    public void mouseEntered(MouseEvent evt) {
        CounterHolder.handleMouseEntered(owner);
    }

    @Override
    public void mouseExited(MouseEvent evt) {
        CounterHolder.handleMouseExited(owner);
    }

    @Override
    public void mouseReleased(MouseEvent evt) {
        CounterHolder.handleMouseReleased(owner);
    }
}
