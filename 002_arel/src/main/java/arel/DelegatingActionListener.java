/*
 * Action listener that forwards every action event to ActionHandler.onPrimaryAction for its owner,
 * discarding the event itself.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DelegatingActionListener
  implements ActionListener
{
  final ActionHandler owner;
  
  DelegatingActionListener(ActionHandler AH)
  {
    owner = AH;
  }
  
  public void actionPerformed(ActionEvent e)
  {
    ActionHandler.onPrimaryAction(owner);
  }
}
