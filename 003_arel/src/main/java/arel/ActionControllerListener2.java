package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionControllerListener2 implements ActionListener {
  final ActionController owner;
  
  ActionControllerListener2(ActionController controller) {
    owner = controller;
  }

  public void actionPerformed(ActionEvent e) {
    ActionController.performAction(owner);
  }
}
