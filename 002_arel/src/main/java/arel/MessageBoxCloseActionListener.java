/*
 * On Close, stores result code 3 in the MessageBox before calling onCloseClick, so that handler
 * already sees the value.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MessageBoxCloseActionListener implements ActionListener {
   MessageBoxCloseActionListener(MessageBox box) {
      this.box = box;
   }

   public void actionPerformed(ActionEvent event) {
      this.box.value = 3;
      this.box.onCloseClick();
   }

   final MessageBox box;
}
