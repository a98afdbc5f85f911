/*
 * Forwards every action event to CommandComponent.handleCommand, passing the stored target
 * component and the fixed command code 103.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CommandListener2
  implements ActionListener
{
  final CommandComponent target;
  
  CommandListener2(CommandComponent paramCommandComponent)
  {
    this.target = paramCommandComponent;
  }
  
  public void actionPerformed(ActionEvent paramActionEvent)
  {
    CommandComponent.handleCommand(this.target, 103);
  }
}
