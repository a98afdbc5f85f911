package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionControllerListener implements ActionListener {
  final ActionController owner;
  
  ActionControllerListener(ActionController controller) {
    owner = controller;
  }

  public void actionPerformed(ActionEvent e) {
    ActionController.performAction(owner);
  }
}
