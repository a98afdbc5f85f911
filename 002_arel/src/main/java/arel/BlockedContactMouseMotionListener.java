package arel;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/** Moves over the rows of the blocked users' list (the check box under the mouse lights up). */
class BlockedContactMouseMotionListener extends MouseMotionAdapter
{
    final BlockedContactList list;

    BlockedContactMouseMotionListener(BlockedContactList blockedcontactlist)
    {
        list = blockedcontactlist;
    }

    @Override
    public void mouseMoved(MouseEvent mouseevent)
    {
        BlockedContactList.handleMouseMoved(list, mouseevent.getPoint());
    }
}
