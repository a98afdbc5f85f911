/*
 * Forwards any action event to the reduced phone dialer as button code 103, whichever source fired
 * it.
 */
package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialerActionListener implements ActionListener {
   final PhoneReducedDialer dialer;

   DialerActionListener(PhoneReducedDialer dialer) {
      this.dialer = dialer;
   }

   public void actionPerformed(ActionEvent event) {
      this.dialer.handleButton(103);
   }
}
