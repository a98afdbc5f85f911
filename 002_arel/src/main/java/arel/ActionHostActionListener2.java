/*
 * Forwards each action event to the static ActionHost.handleAction for the host given at
 * construction; the event object itself is never read.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionHostActionListener2
  implements ActionListener
{
  final ActionHost target;

  ActionHostActionListener2(ActionHost paramActionHost)
  {
    this.target = paramActionHost;
  }

  public void actionPerformed(ActionEvent paramActionEvent) {
    ActionHost.handleAction(this.target);
  }
}
