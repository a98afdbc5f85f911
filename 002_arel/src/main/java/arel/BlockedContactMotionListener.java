/*
 * Forwards every mouse move to BlockedContactList.handleColumnHeaderMouseEvent with the list and
 * the pointer location; drags are not handled, because only mouseMoved is overridden.
 */
package arel;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class BlockedContactMotionListener extends MouseMotionAdapter
{
    final BlockedContactList list;
    
    BlockedContactMotionListener(BlockedContactList blockedcontactlist)
    {
        list = blockedcontactlist;
    }

    @Override
    public void mouseMoved(MouseEvent mouseevent)
    {
        BlockedContactList.handleColumnHeaderMouseEvent(list, mouseevent.getPoint());
    }
}
