package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OwnerActionListener2 implements ActionListener {
  final DialogPanel owner;

  OwnerActionListener2(DialogPanel owner) {
    this.owner = owner;
  }


  public void actionPerformed(ActionEvent actionEvent) {
    DialogPanel.handleAction(this.owner);
  }

}
