package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionTarget3Listener implements ActionListener {

  final ActionTarget3 target;

  ActionTarget3Listener(ActionTarget3 target) {
    this.target = target;
  }

  public void actionPerformed(ActionEvent ae) {
    // Every action goes to the target's static hook; the event is not passed on.
    ActionTarget3.onAction(target);
  }
}
