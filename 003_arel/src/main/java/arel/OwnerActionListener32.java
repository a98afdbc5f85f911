/*
 * Any action event re-enables the owner through EnableOwner.applyEnabled with true; nothing in
 * this listener disables it.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OwnerActionListener32
  implements ActionListener
{
  final EnableOwner owner;

  OwnerActionListener32(EnableOwner paramEnableOwner)
  {
    this.owner = paramEnableOwner;
  }

  public void actionPerformed(ActionEvent paramActionEvent)
  {
    EnableOwner.applyEnabled(this.owner, true);
  }
}
