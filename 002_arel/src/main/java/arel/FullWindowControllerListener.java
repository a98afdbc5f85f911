/*
 * Forwards every action event to the close-full-mode handler of the stored controller window,
 * ignoring the event's contents.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FullWindowControllerListener implements ActionListener {
    final VideoCallFullWindow fullWindow;
    final VideoCallFullWindow$ControllerWindow controllerWindow;

    FullWindowControllerListener(
            VideoCallFullWindow$ControllerWindow controllerWindow, VideoCallFullWindow fullWindow) {
        this.controllerWindow = controllerWindow;
        this.fullWindow = fullWindow;
    }

    public void actionPerformed(ActionEvent event) {
        VideoCallFullWindow$ControllerWindow.accessCloseFullModeClicked(this.controllerWindow);
    }
}
