/*
 * Routes pointer entry and exit over a component to CheckUpdate.onMouseEntered and onMouseExited
 * for one CheckUpdate instance; clicks and presses are not handled here.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class CheckUpdateMouseListener extends MouseAdapter
{
    final CheckUpdate update;

    CheckUpdateMouseListener(CheckUpdate checkupdate)
    {
        update = checkupdate;
    }

    @Override
    public void mouseEntered(MouseEvent mouseevent)
    {
        CheckUpdate.onMouseEntered(update);
    }

    @Override
    public void mouseExited(MouseEvent mouseevent)
    {
        CheckUpdate.onMouseExited(update);
    }
}
