package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DockToggleActionListener
  implements ActionListener
{
  DockToggleActionListener(VideoCallWindow videoCallWindow)
  {
    this.window = videoCallWindow;
  }

  public void actionPerformed(ActionEvent e) {
    if ((!VideoCallWindow.bypass) && (VideoCallWindow._access$500(this.window) != null))
      VideoCallWindow._access$600(this.window).openOnlineGroups();
    this.window.toggleDockWindow();
  }

  final VideoCallWindow window;
}
