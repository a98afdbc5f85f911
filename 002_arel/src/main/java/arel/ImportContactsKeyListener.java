/*
 * Handles keys for the ImportContacts wizard buttons. Enter typed on the focused Cancel button
 * cancels, and the left arrow moves focus from Cancel to Next or, failing that, to Back. Both
 * handlers branch on the static ImportContactsPanel.flowMode and ignore any exception.
 */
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
         // Starts as 1 if Cancel has focus, else 0. In flow mode 0, an unfocused Cancel ends the
         // handler, and a focused one replaces the flag with the typed character, so Enter gives
         // 10.
         int value = ImportContacts.getBtnCancel(this.contacts).hasFocus() ? 1 : 0;
         if(ImportContactsPanel.flowMode == 0) {
            if(value == 0) {
               return;
            }

            value = event.getKeyChar();
         }

         // 10 is the Enter key
         if(value == 10) {
            ImportContacts.onCancelClicked(this.contacts);
         }
      } catch (Exception e) {
         ;
      }

   }

   @Override
   public void keyPressed(KeyEvent event) {
      int flowMode = ImportContactsPanel.flowMode;

      try {
         boolean focused = ImportContacts.getBtnCancel(this.contacts).hasFocus();
         // Outside flow mode 0, any key pressed while Cancel has focus sends focus to Back,
         // whatever the key code.
         if(flowMode != 0) {
            if(focused) {
               ImportContacts.getBtnBack(this.contacts).requestFocus();
            }

            return;
         }

         // 37 is the left arrow key
         if(!focused || event.getKeyCode() != 37) {
            return;
         }

         // Next is preferred over Back as the focus target. If neither is enabled, focus stays on
         // Cancel.
         if(ImportContacts.getBtnNext(this.contacts).isEnabled()) {
            ImportContacts.getBtnNext(this.contacts).requestFocus();
            return;
         }

         if(!ImportContacts.getBtnBack(this.contacts).isEnabled()) {
            return;
         }

         ImportContacts.getBtnBack(this.contacts).requestFocus();
      } catch (Exception e) {
         ;
      }

   }

   final ImportContacts contacts;
}
