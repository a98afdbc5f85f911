package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionPanelForwardListener implements ActionListener
{
  ActionPanelForwardListener(ActionHandler paramPanel)
  {
    Panel1 = paramPanel;
  }

  public void actionPerformed(ActionEvent paramActionEvent)
  {
    ActionHandler.onAction(Panel1);
  }

  private final ActionHandler Panel1;
}
