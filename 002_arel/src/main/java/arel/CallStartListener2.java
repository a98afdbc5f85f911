/*
 * Action listener that, for each event, starts a new SwitchToBarViewThread holding this listener,
 * with the controller and window from the constructor, and returns without waiting for it.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CallStartListener2
  implements ActionListener
{
  final VideoCallWindow window;
  final VideoCallWindow$VideoCallController controller;

  CallStartListener2(VideoCallWindow$VideoCallController paramVideoCallController, VideoCallWindow paramVideoCallWindow)
  {
    this.controller = paramVideoCallController;
    this.window = paramVideoCallWindow;
  }

  public void actionPerformed(ActionEvent paramActionEvent)
  {
    new SwitchToBarViewThread(this).start();
  }
}
