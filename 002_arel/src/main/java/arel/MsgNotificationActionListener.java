/*
 * Routes every action event to MsgNotificationPanel.handleAction for the panel given at
 * construction; the event itself is not passed on.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MsgNotificationActionListener
  implements ActionListener
{
  final MsgNotificationPanel owner;

  MsgNotificationActionListener(MsgNotificationPanel panel)
  {
    this.owner = panel;
  }

  public void actionPerformed(ActionEvent event)
  {
    MsgNotificationPanel.handleAction(this.owner);
  }
}
