/*
 * Routes each action event to ActionHandler.handleAction with the stored handler; the event's
 * source and command are not consulted.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonActionListener2 implements ActionListener {

  final ActionHandler target;

  ButtonActionListener2(final ActionHandler target) {
        this.target = target;
  }


  @Override
  public void actionPerformed(final ActionEvent e) {
    ActionHandler.handleAction(target);
  }

}
