/*
 * Passes the close button's action to the notification window's onCloseClicked handler; the event
 * itself is never read.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseButtonListener implements ActionListener {
   final VCNotifyWindow window;

   CloseButtonListener(VCNotifyWindow window) {
      this.window = window;
   }

   @Override
   public void actionPerformed(ActionEvent event) {
      this.window.onCloseClicked();
   }
}
