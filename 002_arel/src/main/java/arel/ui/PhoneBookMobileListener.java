package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PhoneBookMobileListener implements ActionListener {

  final PhoneBook target;

  PhoneBookMobileListener(PhoneBook parent) {
    this.target = parent;
  }

  public void actionPerformed(ActionEvent ae) {
    // The event itself goes to the target's static dispatcher.
    PhoneBook.fireMobileAction(this.target, ae);
  }
}
