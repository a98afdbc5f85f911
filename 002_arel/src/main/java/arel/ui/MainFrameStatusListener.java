/*
 * Action listener that passes the fixed status code 2 to the frame's setUserStatus on every
 * action, ignoring the event.
 */
package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainFrameStatusListener
    implements ActionListener
{

    MainFrameStatusListener(SeeUMainFrame seeumainframe)
    {
        frame = seeumainframe;
    }

    public void actionPerformed(ActionEvent actionevent)
    {
        frame.setUserStatus(2);
    }

    final SeeUMainFrame frame;
}
