/*
 * Action listener that passes the fixed value 97 to the reduced dialer's addDigit each time its
 * action fires, keeping no other state.
 */
package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PhoneReducedDialerCommandListener97 implements ActionListener {

  final PhoneReducedDialer dialer;

  PhoneReducedDialerCommandListener97(PhoneReducedDialer dialer) {
    super();
    this.dialer = dialer;
  }

  public void actionPerformed(ActionEvent e) {
    dialer.addDigit(97);
  }
}
