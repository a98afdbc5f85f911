package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OwnerActionListener4 implements ActionListener {
  final Logger owner;

  OwnerActionListener4(Logger owner) {
    this.owner = owner;
  }


  public void actionPerformed(ActionEvent actionEvent) {
    Logger.onClick(this.owner);
  }

}
