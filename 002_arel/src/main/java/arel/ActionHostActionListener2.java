package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionHostActionListener2
  implements ActionListener
{
  final ActionHandler target;

  ActionHostActionListener2(ActionHandler paramActionHost)
  {
    this.target = paramActionHost;
  }

  public void actionPerformed(ActionEvent paramActionEvent) {
    ActionHandler.handleAction(this.target);
  }
}
