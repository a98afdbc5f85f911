package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ConnectActionListener implements ActionListener {
  /**
   * The SeeUMainFrame (top-level window view) of this application.
   */
  final SeeUMainFrame frame;

  ConnectActionListener(SeeUMainFrame frame) {
    super();
    this.frame = frame;
  }

  public void actionPerformed(ActionEvent evt) {
    frame.connect();
  }
}
