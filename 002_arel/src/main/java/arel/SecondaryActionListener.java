/*
 * Action listener that forwards every action event to ActionHandler.onSecondaryAction for its
 * owner, ignoring the event itself.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SecondaryActionListener
  implements ActionListener
{
  final ActionHandler owner;
  
  SecondaryActionListener(ActionHandler AH)
  {
    owner = AH;
  }
  
  public void actionPerformed(ActionEvent e)
  {
    ActionHandler.onSecondaryAction(owner);
  }
}
