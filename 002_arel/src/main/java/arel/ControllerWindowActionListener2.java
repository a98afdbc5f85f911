/*
 * Forwards each action event to the microphone-click handler of the controller window given at
 * construction.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ControllerWindowActionListener2 implements ActionListener
{
  ControllerWindowActionListener2(VideoCallFullWindow$ControllerWindow controllerWindow, VideoCallFullWindow videoCallFullWindow)
  {
    this.controllerWindow = controllerWindow;
    this.fullWindow = videoCallFullWindow;
  }

  /**
   * The event's details are ignored, so every click takes the same path.
   */
  public void actionPerformed(ActionEvent e) {
    VideoCallFullWindow$ControllerWindow.accessMicrophoneClicked(this.controllerWindow);
  }

  final VideoCallFullWindow$ControllerWindow controllerWindow;
  final VideoCallFullWindow fullWindow;
}
