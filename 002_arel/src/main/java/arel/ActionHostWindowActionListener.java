package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionHostWindowActionListener
  implements ActionListener
{
  final ActionHandler target;

  ActionHostWindowActionListener(ActionHandler paramActionHost)
  {
    this.target = paramActionHost;
  }

  public void actionPerformed(ActionEvent paramActionEvent) {
    ActionHandler.handleWindowAction(this.target);
  }
}
