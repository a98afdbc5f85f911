/*
 * Moves the stored frame while the mouse is dragged over the component this listener is attached
 * to.
 */
package arel;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class DragMoveListener
        extends MouseMotionAdapter
{
    final ActionTarget2 frame;

    DragMoveListener(ActionTarget2 frame)
    {
        this.frame = frame;
    }

    @Override
    public void mouseDragged(MouseEvent e)
    {
        // New position is the current location plus the pointer position less the values from
        // getPendingCount and getActiveCount; e.g. frame at (100,50), drag at (30,20), stored
        // values (10,5) gives (120,65).
        this.frame.setLocation(this.frame.getLocation().x + (e.getX() - ActionTarget2.getPendingCount(this.frame)), this.frame.getLocation().y + (e.getY() - ActionTarget2.getActiveCount(this.frame)));
    }
}
