package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SecondaryCommandListener implements ActionListener {
   final ButtonController owner;

   SecondaryCommandListener(ButtonController instance) {
      this.owner = instance;
   }

   public void actionPerformed(ActionEvent e) {
      this.owner.runSecondaryCommand();
   }
}
