/*
 * Action listener that starts a new MainFrameThread2 on each action, so the work runs off the
 * thread that delivered the event.
 */
package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainFrameConnectListener
    implements ActionListener
{

    MainFrameConnectListener(SeeUMainFrame seeumainframe)
    {
        frame = seeumainframe;
    }

    public void actionPerformed(ActionEvent actionevent)
    {
        (new MainFrameThread2(this)).start();
    }

    final SeeUMainFrame frame;
}
