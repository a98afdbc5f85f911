/*
 * Saves the UserCardInfo form when Enter is typed while the Save button is enabled. Exceptions are
 * ignored.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class UserCardInfoKeyListener extends KeyAdapter {
   @Override
   public void keyTyped(KeyEvent event) {
      try {
         // Starts as a 0/1 flag for Save being enabled. Unless DataCard.disabled is set, a
         // disabled Save ends the handler, and an enabled one replaces the flag with the typed
         // character.
         int value = UserCardInfo.getBtnSave(this.info).isEnabled() ? 1 : 0;
         if(!DataCard.disabled) {
            if(value == 0) {
               return;
            }

            value = event.getKeyChar();
         }

         // 10 is the Enter key
         if(value == 10) {
            this.info.onSaveClick();
         }
      } catch (Exception e) {
         ;
      }

   }

   final UserCardInfo info;


   UserCardInfoKeyListener(UserCardInfo info) {
      this.info = info;
   }
}
