package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ModeActionListener implements ActionListener {
   final OptionsPanel2 owner;

   ModeActionListener(OptionsPanel2 instance) {
      this.owner = instance;
   }

   public void actionPerformed(ActionEvent e) {
      OptionsPanel2.applyMode(this.owner);
   }
}
