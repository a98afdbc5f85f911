/*
 * Hands each action event to Logger.handleToggle with the owning Logger; the event is not
 * inspected.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToggleActionListener2 implements ActionListener
{
  final Logger owner;

  ToggleActionListener2(Logger logger)
  {
    owner = logger;
  }

  public void actionPerformed(ActionEvent event)
  {
    Logger.handleToggle(owner);
  }
}
