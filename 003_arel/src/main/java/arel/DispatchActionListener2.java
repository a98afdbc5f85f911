package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DispatchActionListener2 implements ActionListener {
   final DialerWindow owner;

   DispatchActionListener2(DialerWindow instance) {
      this.owner = instance;
   }

   public void actionPerformed(ActionEvent e) {
      DialerWindow.appendKeyOf(this.owner, 98);
   }
}
