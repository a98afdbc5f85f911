package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonResetListener implements ActionListener {
   final ActionHandler owner;

   ButtonResetListener(ActionHandler panel) {
      this.owner = panel;
   }

   /**
    * Every action resets the owning panel; the event is not read.
    */
   public void actionPerformed(ActionEvent event) {
      ActionHandler.resetPanel(this.owner);
   }
}
