/*
 * Forwards any action event from its source to the held history object's onCloseClick.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseButtonListener2 implements ActionListener {
   final ManageCallsHistory history;

   CloseButtonListener2(ManageCallsHistory history) {
      this.history = history;
   }

   public void actionPerformed(ActionEvent event) {
      this.history.onCloseClick();
   }
}
