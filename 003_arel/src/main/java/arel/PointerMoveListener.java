/*
 * Passes each mouse-move position, in the listened component's coordinates, to
 * DragPanel.updatePointer for the stored tracker; drags are not reported because only mouseMoved
 * is overridden.
 */
package arel;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class PointerMoveListener extends MouseMotionAdapter
{
    final DragPanel tracker;

    PointerMoveListener(DragPanel tracker)
    {
        this.tracker = tracker;
    }

    @Override
    public void mouseMoved(MouseEvent e)
    {
        DragPanel.updatePointer(this.tracker, e.getPoint());
    }
}
