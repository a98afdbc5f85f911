/*
 * Keeps hint text in RenameCard's new-name field. On focus loss, an empty field is marked untyped
 * and refilled with the hint in the hint colour, plus a text key bound to the card's application
 * key. On focus gain, an untyped field's hint is cleared and the key detached. RenameCard.altFlow
 * alters both paths, and exceptions are swallowed.
 */
package arel;

import arel.ui.Theme;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class RenameCardFocusListener extends FocusAdapter {
   final RenameCard card;
   /**
    * Built once at class load. focusLost uses index 0 as the text key and index 1 as the displayed
    * text.
    */
   private static final String[] STRINGS = new String[]{decode(""), decode("")};


   RenameCardFocusListener(RenameCard card) {
      this.card = card;
   }

   @Override
   public void focusLost(FocusEvent event) {
      boolean altFlow = RenameCard.altFlow;

      try {
         // a field left empty no longer counts as edited
         if(!altFlow && RenameCard.isTypedUserName(this.card)) {
            String text = RenameCard.getTxtNewName(this.card).getText();
            if(text == null || text.trim().length() == 0) {
               RenameCard.setTypedUserName(this.card, false);
            }
         }

         // Runs whether or not altFlow is set. Under altFlow the typed flag is never reset here,
         // so the hint is restored only if it was already false.
         if(!RenameCard.isTypedUserName(this.card)) {
            RenameCard.getTxtNewName(this.card).setForeground(Theme.hintColor);
            RenameCard.getTxtNewName(this.card).setText(STRINGS[1]);
            RenameCard.getTxtNewName(this.card).setTextKey(STRINGS[0], this.card.getApplicationKey());
         }
      } catch (Exception e) {
         ;
      }

   }

   @Override
   public void focusGained(FocusEvent event) {
      try {
         if(!RenameCard.altFlow) {
            if(RenameCard.isTypedUserName(this.card)) {
               return;
            }

            // A field that already holds typed text keeps it and its key. Otherwise the hint text
            // is blanked before the key is detached.
            RenameCard.getTxtNewName(this.card).setText("");
         }

         RenameCard.getTxtNewName(this.card).setTextKey(null, null);
      } catch (Exception e) {
         ;
      }

   }

   /**
    * XORs each character with one of five keys chosen by position (i % 5), so position 6 uses the
    * second key. The result is interned, so equal outputs share one instance.
    */
   private static String decode(String encoded) {
      char[] chars = encoded.toCharArray();

      for(int i = 0; i < chars.length; i++) {
         int key;
         switch(i % 5) {
            case 0:
               key = 27;
               break;
            case 1:
               key = 56;
               break;
            case 2:
               key = 96;
               break;
            case 3:
               key = 99;
               break;
            default:
               key = 110;
               break;
         }
         chars[i] = (char)(chars[i] ^ key);
      }

      return new String(chars).intern();
   }
}
