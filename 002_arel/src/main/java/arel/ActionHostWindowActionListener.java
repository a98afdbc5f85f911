/*
 * Forwards each action event to the static ActionHost.handleWindowAction for the host given at
 * construction; the event object itself is never read.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionHostWindowActionListener
  implements ActionListener
{
  final ActionHost target;

  ActionHostWindowActionListener(ActionHost paramActionHost)
  {
    this.target = paramActionHost;
  }

  public void actionPerformed(ActionEvent paramActionEvent) {
    ActionHost.handleWindowAction(this.target);
  }
}
