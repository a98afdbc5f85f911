/*
 * Calls the main frame's perform-action handler on every action event; the event itself is not
 * passed on.
 */
package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SeeUMainFrameActionListener
  implements ActionListener
{
  final SeeUMainFrame frame;

  SeeUMainFrameActionListener(SeeUMainFrame paramSeeUMainFrame)
  {
    this.frame = paramSeeUMainFrame;
  }

  public void actionPerformed(ActionEvent paramActionEvent)
  {
    SeeUMainFrame.accessPerformAction(this.frame);
  }
}
