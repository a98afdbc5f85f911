/*
 * Action listener that calls VideoCallWindow.toggleFullScreen on the window given at construction
 * for every action event.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VideoCallWindowActionListener
  implements ActionListener
{
  final VideoCallWindow window;

  VideoCallWindowActionListener(VideoCallWindow paramVideoCallWindow)
  {
    this.window = paramVideoCallWindow;
  }

  public void actionPerformed(ActionEvent paramActionEvent)
  {
    VideoCallWindow.toggleFullScreen(this.window);
  }
}
