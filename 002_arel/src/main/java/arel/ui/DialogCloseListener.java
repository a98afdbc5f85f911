/*
 * Routes an RDialog's window-closing request to its onCloseClick handler and discards any
 * exception that handler throws.
 */
package arel.ui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class DialogCloseListener extends WindowAdapter {
   final RDialog dialog;

   DialogCloseListener(RDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void windowClosing(WindowEvent event) {
      try {
         this.dialog.onCloseClick();
      } catch (Exception e) {
      }

   }
}
