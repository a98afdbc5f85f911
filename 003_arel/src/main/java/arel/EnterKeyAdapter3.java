/*
 * Key adapter that submits the host when Enter is typed while the host's submit button is enabled,
 * and swallows any exception from the check or the submit.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class EnterKeyAdapter3 extends KeyAdapter {
   final FieldHost owner;

   EnterKeyAdapter3(FieldHost host) {
      super();
      this.owner = host;
   }

   @Override
   public void keyTyped(KeyEvent event) {
      try {
         if (FieldHost.getSubmitButton(this.owner).isEnabled())
            if (event.getKeyChar() == '\n')
               this.owner.submit();
      } catch (Exception ignored) {
      }

   }
}
