/*
 * Turns each mouse release into a call to DispatchTarget.onMouseReleased, passing the stored
 * target and the release point.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ReleaseAdapter extends MouseAdapter
{
    final DispatchTarget dispatchTarget;

    ReleaseAdapter(DispatchTarget target)
    {
        dispatchTarget = target;
    }


    @Override
    public void mouseReleased(MouseEvent e)
    {
        DispatchTarget.onMouseReleased(dispatchTarget, e.getPoint());
    }

}
