/*
 * Action listener that calls onInviteLinkClicked on the VideoCallWindow given at construction,
 * without reading the event.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class InviteLinkListener
    implements ActionListener
{

    InviteLinkListener(VideoCallWindow videocallwindow)
    {
        window = videocallwindow;
    }

    public void actionPerformed(ActionEvent actionevent)
    {
        window.onInviteLinkClicked();
    }

    final VideoCallWindow window;
}
