package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DispatchActionListener2 implements ActionListener {
   final ActionTarget2 owner;

   DispatchActionListener2(ActionTarget2 instance) {
      this.owner = instance;
   }

   public void actionPerformed(ActionEvent e) {
      ActionTarget2.appendKeyOf(this.owner, 98);
   }
}
