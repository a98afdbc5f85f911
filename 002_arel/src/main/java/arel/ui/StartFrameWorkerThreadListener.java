/*
 * On each action, starts a new SeeUMainFramePnWorkerThread built with this listener, so that work
 * runs outside the event thread.
 */
package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StartFrameWorkerThreadListener implements ActionListener {

  final SeeUMainFrame frame;

  StartFrameWorkerThreadListener(SeeUMainFrame frame) {
    super();
    this.frame = frame;
  }

  public void actionPerformed(ActionEvent ex) {
    new SeeUMainFramePnWorkerThread(this).start();
  }

}
