/*
 * Reports each mouse move to the owning CanvasController as a point in the source component's
 * coordinates. Drags are not reported, because only mouseMoved is overridden.
 */
package arel;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class PointerMotionListener extends MouseMotionAdapter {
    final CanvasController owner;

    PointerMotionListener(CanvasController owner) {
        this.owner = owner;
    }

    @Override
    public void mouseMoved(MouseEvent e) {
        CanvasController.updatePoint(this.owner, e.getPoint());
    }
}
