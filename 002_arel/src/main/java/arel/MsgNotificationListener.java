/*
 * Resets the message notification settings to their defaults, through the panel's handler, each
 * time the attached control fires.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MsgNotificationListener
    implements ActionListener
{
    final MsgNotificationPanel panel;

    MsgNotificationListener(MsgNotificationPanel msgnotificationpanel)
    {
        panel = msgnotificationpanel;
    }

    public void actionPerformed(ActionEvent actionevent)
    {
        MsgNotificationPanel.onResetToDefaultClicked(panel);
    }
}
