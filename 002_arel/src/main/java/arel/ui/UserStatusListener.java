/*
 * Sets the main frame's user status to the fixed value 0 whenever an action fires, whatever the
 * event's source.
 */
package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//----------------------------------------------------------------------------
final class UserStatusListener implements ActionListener
{
    //--------------------------------------------------------
    UserStatusListener(final SeeUMainFrame frame)
    {
        this.frame = frame;
    }

    //--------------------------------------------------------
    public void actionPerformed(final ActionEvent e)
    {
        // The value is the same for every event, so several sources can share this listener.
        frame.setUserStatus(0);
    }

    //--------------------------------------------------------
    private final SeeUMainFrame frame;
}
