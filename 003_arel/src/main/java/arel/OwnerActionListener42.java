/*
 * Each action event makes the owning ComboHost apply its current selection through
 * ComboHost.applySelection; the event is not read.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OwnerActionListener42
  implements ActionListener
{
  final ComboHost owner;

  OwnerActionListener42(ComboHost paramComboHost)
  {
    this.owner = paramComboHost;
  }

  public void actionPerformed(ActionEvent paramActionEvent)
  {
    ComboHost.applySelection(this.owner);
  }
}
