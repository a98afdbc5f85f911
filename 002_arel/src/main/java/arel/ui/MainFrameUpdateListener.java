/*
 * Action listener that calls the frame's doUpdate on every action, ignoring the event's source and
 * command.
 */
package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainFrameUpdateListener
    implements ActionListener
{

    MainFrameUpdateListener(SeeUMainFrame seeumainframe)
    {
        frame = seeumainframe;
    }

    public void actionPerformed(ActionEvent actionevent)
    {
        frame.doUpdate();
    }

    final SeeUMainFrame frame;
}
