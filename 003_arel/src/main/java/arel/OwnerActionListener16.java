/*
 * Forwards each action event to the handleAction method of the owning ActionPanel's target; the
 * event object itself is never read.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OwnerActionListener16
  implements ActionListener
{
  final ActionPanel owner;

  OwnerActionListener16(ActionPanel paramActionPanel)
  {
    this.owner = paramActionPanel;
  }

  public void actionPerformed(ActionEvent paramActionEvent)
  {
    this.owner.target.handleAction();
  }
}
