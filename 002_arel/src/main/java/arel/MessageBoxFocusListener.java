/*
 * When focus arrives, marks the MessageBox's Cancel button as selected and clears Yes and No. Any
 * exception, such as a null button, is ignored.
 */
package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class MessageBoxFocusListener extends FocusAdapter {
   @Override
   public void focusGained(FocusEvent event) {
      try {
         this.box.btnYes.setSelected(false);
         this.box.btnNo.setSelected(false);
         this.box.btnCancel.setSelected(true);
      } catch (Exception e) {
         ;
      }

   }

   final MessageBox box;


   MessageBoxFocusListener(MessageBox box) {
      this.box = box;
   }
}
