package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class MessageBoxFocusAdapter2 extends FocusAdapter {
   final MessageBox box;

   MessageBoxFocusAdapter2(MessageBox box) {
      this.box = box;
   }

   @Override
   public void focusGained(FocusEvent event) {
      try {
         this.box.btnOK.setSelected(false);
      } catch (Exception e) {
      }

   }
}
