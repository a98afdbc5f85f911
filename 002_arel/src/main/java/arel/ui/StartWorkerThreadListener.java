/*
 * On each action, starts a fresh SeeUMainFrameStartThread built with this listener, keeping that
 * work off the calling event thread.
 */
package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StartWorkerThreadListener implements ActionListener {

  final SeeUMainFrame frame;

  StartWorkerThreadListener(SeeUMainFrame frame) {
    super();
    this.frame = frame;
  }

  public void actionPerformed(ActionEvent ex) {
    new SeeUMainFrameStartThread(this).start();
  }

}
