package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonClickListener implements ActionListener {
   final ActionHandler owner;

   ButtonClickListener(ActionHandler panel) {
      this.owner = panel;
   }

   /**
    * Every click refreshes the owning panel; the event itself is not read.
    */
   public void actionPerformed(ActionEvent event) {
      ActionHandler.refreshPanel(this.owner);
   }
}
