/*
 * Turns mouse press, release and exit events into MouseOwner.startDrag, endDrag and cancelDrag
 * calls on one owner. Press and release pass the pointer location, while leaving the component
 * cancels without a point.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class DragMouseListener extends MouseAdapter {

    final MouseOwner owner;

    DragMouseListener(MouseOwner mouseOwner) {
        super();
        owner = mouseOwner;
    }

    public void mouseReleased(MouseEvent mouseevent) {
        MouseOwner.endDrag(owner, mouseevent.getPoint());
    }

    public void mousePressed(MouseEvent mouseevent) {
        MouseOwner.startDrag(owner, mouseevent.getPoint());
    }

    public void mouseExited(MouseEvent mouseevent) {
        MouseOwner.cancelDrag(owner);
    }
}
