/*
 * Passes each action event on to the owning Logger's onPlayerAction, without looking at the event.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PlayerActionListener implements ActionListener
{
  final Logger owner;

  PlayerActionListener(Logger logger)
  {
    owner = logger;
  }

  public void actionPerformed(ActionEvent event)
  {
    owner.onPlayerAction();
  }
}
