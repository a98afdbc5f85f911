/*
 * Action listener that runs the owning GroupWindow's onSelectAllClick on every action event.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SelectAllActionListener
  implements ActionListener
{
  final GroupWindow owner;
  
  SelectAllActionListener(GroupWindow GW) { owner = GW; }
  
  public void actionPerformed(ActionEvent e)
  {
    owner.onSelectAllClick();
  }
}
