/*
 * Action listener that sends the fixed key code 101 to the reduced dialer's key handler on every
 * action, whatever the event's source or command.
 */
package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PhoneReducedDialerActionListener2
  implements ActionListener
{
  final PhoneReducedDialer dialer;

  PhoneReducedDialerActionListener2(PhoneReducedDialer paramPhoneReducedDialer)
  {
    this.dialer = paramPhoneReducedDialer;
  }

  public void actionPerformed(ActionEvent paramActionEvent)
  {
    PhoneReducedDialer.accessPressKey(this.dialer, 101);
  }
}
