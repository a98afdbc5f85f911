/*
 * Passes each mouse move over the friends list, with the pointer position, to
 * FriendsListPanel.onMouseMoved; drag events are ignored, so nothing is updated while a button is
 * held.
 */
package arel;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

class FriendsListMouseListener
    implements MouseMotionListener
{

    final FriendsListPanel panel;

    FriendsListMouseListener(FriendsListPanel friendslistpanel)
    {
        panel = friendslistpanel;
    }

    public void mouseMoved(MouseEvent mouseevent)
    {
        FriendsListPanel.onMouseMoved(panel, mouseevent.getPoint());
    }

    public void mouseDragged(MouseEvent mouseevent)
    {
    }
}
