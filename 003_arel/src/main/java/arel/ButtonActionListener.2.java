package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonActionListener implements ActionListener {
  final ButtonController owner;
  
  ButtonActionListener(ButtonController controller) {
    owner = controller;
  }

  public void actionPerformed(ActionEvent e) {
    owner.onActionPerformed();
  }
}
