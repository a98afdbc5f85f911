/*
 * Action listener that calls setUserStatus with status code 1 on the main frame each time its
 * action fires.
 */
package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class UserStatusOnlineListener implements ActionListener {

  /**
   * The SeeUMainFrame (top-level window) of this application.
   */
  final SeeUMainFrame frame;

  UserStatusOnlineListener(SeeUMainFrame frame) {
    this.frame = frame;
  }

  public void actionPerformed(ActionEvent e) {
    frame.setUserStatus(1);
  }
}
