/*
 * An action listener that selects index 2 on its Pager for every action, whatever event it
 * receives.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class IndexedActionListener implements ActionListener
{
  IndexedActionListener(ActionHandler panel, Pager listener)
  {
    this.owner = panel;
    this.listener = listener;
  }

  public void actionPerformed(ActionEvent actionEvent)
  {
    listener.selectIndex(2);
  }

  private final Pager listener;
  private final ActionHandler owner;
}
