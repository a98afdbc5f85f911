/*
 * Routes every action event to ActionHost.handleAction for the stored owner and discards the
 * event.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OwnerButtonActionListener implements ActionListener {
   public void actionPerformed(ActionEvent event) {
      ActionHost.handleAction(this.owner);
   }

   final ActionHost owner;


   OwnerButtonActionListener(ActionHost owner) {
      this.owner = owner;
   }
}
