/*
 * Forwards button clicks from the controller window to its camera-access handler and swallows any
 * exception the handler throws, so the click has no further effect.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ControllerWindowActionListener implements ActionListener
{
    final VideoCallFullWindow fullWindow;
    final VideoCallFullWindow$ControllerWindow controllerWindow;

    ControllerWindowActionListener(VideoCallFullWindow$ControllerWindow controllerwindow, VideoCallFullWindow videocallfullwindow)
    {
        controllerWindow = controllerwindow;
        fullWindow = videocallfullwindow;
    }

    public void actionPerformed(ActionEvent actionevent)
    {
        try
        {
            // Only the controller window is passed on. A failure in the handler is discarded
            // without logging.
            VideoCallFullWindow$ControllerWindow.accessCameraClicked(controllerWindow);
        }
        catch(Exception exception) { }
    }
}
