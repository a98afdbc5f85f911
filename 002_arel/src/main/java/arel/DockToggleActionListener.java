/*
 * On each action event, opens the dock contacts' online groups when the dock exists and bypass is
 * off, then toggles the dock window in every case.
 */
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
    if ((!VideoCallWindow.bypass) && (VideoCallWindow.getDockContacts(this.window) != null))
      VideoCallWindow.getDockContacts(this.window).openOnlineGroups();
    this.window.toggleDockWindow();
  }

  final VideoCallWindow window;
}
