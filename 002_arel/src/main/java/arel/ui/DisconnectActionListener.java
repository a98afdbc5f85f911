/*
 * Action listener that calls disconnect on the main frame for every action event it receives,
 * passing no event data along.
 */
package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DisconnectActionListener implements ActionListener {
  /**
   * The SeeUMainFrame (top-level window) of this application.
   */
  final SeeUMainFrame frame;

  DisconnectActionListener(SeeUMainFrame frame) {
    super();
    this.frame = frame;
  }

  public void actionPerformed(ActionEvent e) {
    frame.disconnect();
  }
}
