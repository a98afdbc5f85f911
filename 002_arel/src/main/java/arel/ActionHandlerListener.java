/*
 * Forwards every action event to ActionHandler.handleAction with the stored handler; the event
 * itself is not passed on.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionHandlerListener
  implements ActionListener
{
  final ActionHandler actionHandler;

  ActionHandlerListener(ActionHandler actionHandler) {
    this.actionHandler = actionHandler;
  }
  
  public void actionPerformed(ActionEvent actionEvent)
  {
    ActionHandler.handleAction(this.actionHandler);
  }
}
