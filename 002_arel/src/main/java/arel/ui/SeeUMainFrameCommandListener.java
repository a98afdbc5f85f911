/*
 * Calls the main frame's command handler on every action event and passes none of the event's
 * details along.
 */
package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SeeUMainFrameCommandListener
  implements ActionListener
{
  final SeeUMainFrame frame;

  SeeUMainFrameCommandListener(SeeUMainFrame paramSeeUMainFrame)
  {
    this.frame = paramSeeUMainFrame;
  }

  public void actionPerformed(ActionEvent paramActionEvent)
  {
    SeeUMainFrame.accessPerformCommand(this.frame);
  }
}
