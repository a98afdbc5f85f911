package arel;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class DragMoveListener
        extends MouseMotionAdapter
{
    final DialerWindow frame;

    DragMoveListener(DialerWindow frame)
    {
        this.frame = frame;
    }

    @Override
    public void mouseDragged(MouseEvent e)
    {
        this.frame.setLocation(this.frame.getLocation().x + (e.getX() - DialerWindow.getDragStartX(this.frame)), this.frame.getLocation().y + (e.getY() - DialerWindow.getDragStartY(this.frame)));
    }
}
