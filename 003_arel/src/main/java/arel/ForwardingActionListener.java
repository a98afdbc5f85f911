package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ForwardingActionListener implements ActionListener
{
  ForwardingActionListener(ActionPanel2 paramPanel)
  {
    Panel1 = paramPanel;
  }

  public void actionPerformed(ActionEvent paramActionEvent)
  {
    ActionPanel2.onAction(Panel1);
  }

  private final ActionPanel2 Panel1;
}
