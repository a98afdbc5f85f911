/*
 * Mouse adapter feeding a HoverTracker: press and release pass the event's point to the tracker,
 * while leaving the component calls clear with no point at all.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Mouse press/release/exit listener for the owner
 * 
 */
class DragMouseListener4 extends MouseAdapter {
    final HoverTracker owner;

    DragMouseListener4(HoverTracker owner) {
        super();
        this.owner = owner;
    }

    public void mouseReleased(MouseEvent event) {
        HoverTracker.release(this.owner, event.getPoint());
    }

    public void mousePressed(MouseEvent event) {
        HoverTracker.press(this.owner, event.getPoint());
    }

    public void mouseExited(MouseEvent event) {
        HoverTracker.clear(this.owner);
    }
}
