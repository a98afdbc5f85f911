/*
 * Forwards every action to SendVCLinkWindow._access$100_2 for the stored window; the event is not
 * passed on.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SendVCLinkActionListener2
  implements ActionListener
{
  final SendVCLinkWindow window;

  SendVCLinkActionListener2(SendVCLinkWindow window) {
    this.window = window;
  }
  
  public void actionPerformed(ActionEvent e)
  {
    SendVCLinkWindow._access$100_2(this.window);
  }
}
