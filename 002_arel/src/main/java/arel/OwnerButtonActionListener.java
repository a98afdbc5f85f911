package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OwnerButtonActionListener implements ActionListener {
   public void actionPerformed(ActionEvent event) {
      ActionHandler.handleAction(this.owner);
   }

   final ActionHandler owner;


   OwnerButtonActionListener(ActionHandler owner) {
      this.owner = owner;
   }
}
