/*
 * Action listener that passes the fixed value 99 to the reduced dialer's addDigit each time its
 * action fires, keeping no other state.
 */
package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PhoneReducedDialerCommandListener99 implements ActionListener {

  final PhoneReducedDialer dialer;

  PhoneReducedDialerCommandListener99(PhoneReducedDialer dialer) {
    super();
    this.dialer = dialer;
  }

  public void actionPerformed(ActionEvent e) {
    dialer.addDigit(99);
  }
}
