/*
 * Passes each mouse move, as its point, to TableModelOwner.handleMouseMoved for one owner; drags
 * are not forwarded.
 */
package arel;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class PointerMotionHandler extends MouseMotionAdapter {
    final TableModelOwner owner;

    PointerMotionHandler(TableModelOwner owner) {
        super();
        this.owner = owner;
    }

    public void mouseMoved(MouseEvent event) {
        TableModelOwner.handleMouseMoved(this.owner, event.getPoint());
    }
}
