/*
 * Watches typing in the password view field of a RegistrationPersonalData panel. It caps the input
 * length, hides the error message and sets the placeholder flag as text appears or empties.
 * Behaviour depends on the static BasicData.guardFlag, read once per event, and exceptions are
 * ignored.
 */
package arel;

import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class RegistrationPersonalDataKeyListener2 extends KeyAdapter {
   @Override
   public void keyTyped(KeyEvent event) {
      int guardFlag = BasicData.guardFlag;

      try {
         if(guardFlag == 0) {
            // refuse further input once the trimmed text reaches 50 characters
            if(RegistrationPersonalData.getViewPass(this.panel).getText() != null && RegistrationPersonalData.getViewPass(this.panel).getText().trim().length() >= 50) {
               // Consuming the event keeps the character out of the field, the beep signals the
               // refusal, and returning skips the placeholder step.
               event.consume();
               Toolkit.getDefaultToolkit().beep();
               if(guardFlag == 0) {
                  return;
               }
            }

            // The first accepted keystroke marks the placeholder as disabled. Later keys find it
            // already set and change nothing.
            if(!RegistrationPersonalData.getPlaceholderDisabled(this.panel)) {
               RegistrationPersonalData.setPlaceholderDisabled(this.panel, true);
            }
         } else {
            RegistrationPersonalData.getPlaceholderDisabled(this.panel);
         }
      } catch (Exception e) {
         ;
      }

   }

   @Override
   public void keyReleased(KeyEvent event) {
      int guardFlag = BasicData.guardFlag;

      try {
         RegistrationPersonalData.hideErrorMessage(this.panel);
         String text = RegistrationPersonalData.getViewPass(this.panel).getText();
         if(guardFlag != 0) {
            return;
         }

         // A field that is blank or holds only whitespace re-enables the placeholder. For example,
         // deleting the only character of "a" gives a trimmed length of 0.
         if(text == null || text.trim().length() == 0) {
            RegistrationPersonalData.setPlaceholderDisabled(this.panel, false);
         }
      } catch (Exception e) {
         ;
      }

   }

   final RegistrationPersonalData panel;


   RegistrationPersonalDataKeyListener2(RegistrationPersonalData panel) {
      this.panel = panel;
   }
}
