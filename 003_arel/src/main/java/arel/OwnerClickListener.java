package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OwnerClickListener implements ActionListener {
    final DialerWindow owner;

  OwnerClickListener(DialerWindow owner) {
    this.owner = owner;
  }


  public void actionPerformed(ActionEvent actionEvent) {
    DialerWindow.appendKeyOf(this.owner, 105);
  }

}
