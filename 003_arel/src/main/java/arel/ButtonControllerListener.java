package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonControllerListener implements ActionListener {
  final ButtonController owner;
  
  ButtonControllerListener(ButtonController controller) {
    owner = controller;
  }

  public void actionPerformed(ActionEvent e) {
    owner.onActionPerformed();
  }
}
