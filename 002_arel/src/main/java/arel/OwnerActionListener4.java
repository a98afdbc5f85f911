/*
 * Adapts ActionHandler to ActionListener: each action event calls the handler's performAction and
 * the event is ignored.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OwnerActionListener4 implements ActionListener
{
  final ActionHandler owner;

  OwnerActionListener4(ActionHandler handler)
  {
    owner = handler;
  }

  public void actionPerformed(ActionEvent actionevent)
  {
     owner.performAction();
  }
}
