package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SecondaryActionListener implements ActionListener {
   final ButtonController owner;

   SecondaryActionListener(ButtonController instance) {
      this.owner = instance;
   }

   public void actionPerformed(ActionEvent e) {
      this.owner.runSecondaryCommand();
   }
}
