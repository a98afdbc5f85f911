package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ImportContactsKeyListener extends KeyAdapter {
   ImportContactsKeyListener(ImportContacts contacts) {
      this.contacts = contacts;
   }

   @Override
   public void keyTyped(KeyEvent event) {
      try {
         int value = ImportContacts._access$300(this.contacts).hasFocus() ? 1 : 0;
         if(ImportContactsPanel.flowMode == 0) {
            if(value == 0) {
               return;
            }

            value = event.getKeyChar();
         }

         // 10 is the Enter key
         if(value == 10) {
            ImportContacts._access$600(this.contacts);
         }
      } catch (Exception e) {
         ;
      }

   }

   @Override
   public void keyPressed(KeyEvent event) {
      int flowMode = ImportContactsPanel.flowMode;

      try {
         boolean focused = ImportContacts._access$300(this.contacts).hasFocus();
         if(flowMode != 0) {
            if(focused) {
               ImportContacts._access$100(this.contacts).requestFocus();
            }

            return;
         }

         // 37 is the left arrow key
         if(!focused || event.getKeyCode() != 37) {
            return;
         }

         if(ImportContacts._access$200(this.contacts).isEnabled()) {
            ImportContacts._access$200(this.contacts).requestFocus();
            return;
         }

         if(!ImportContacts._access$100(this.contacts).isEnabled()) {
            return;
         }

         ImportContacts._access$100(this.contacts).requestFocus();
      } catch (Exception e) {
         ;
      }

   }

   final ImportContacts contacts;
}
