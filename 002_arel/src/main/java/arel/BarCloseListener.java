/*
 * Action listener that ignores the event and calls onCloseClicked on the VideoCallBar given at
 * construction.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BarCloseListener
    implements ActionListener
{

    BarCloseListener(VideoCallBar videocallbar)
    {
        bar = videocallbar;
    }

    public void actionPerformed(ActionEvent actionevent)
    {
        bar.onCloseClicked();
    }

    final VideoCallBar bar;
}
