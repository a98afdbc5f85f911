/*
 * Switches the phone-number field between a placeholder and the user's input. Gaining focus on an
 * enabled field that is not in editing mode clears its text and text key. Losing focus puts the
 * placeholder text and key back when the field is not in editing mode or its text is blank, and
 * leaves editing mode only in the blank case. The static initializer builds the two placeholder
 * values once through decode.
 */
package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class PhoneNumbersFocusListener extends FocusAdapter {
   final CardPhoneNumbers panel;
   /**
    * Placeholder text at index 0 and its text key at index 1, both used by focusLost.
    */
   private static final String[] strings;

   static {
      String[] decoded = new String[2];
      decoded[0] = decode("");
      decoded[1] = decode("");
      strings = decoded;
   }

   // XOR-decodes an obfuscated string literal
   private static String decode(String encoded) {
      char[] chars = encoded.toCharArray();
      for(int i = 0; i < chars.length; i++) {
         int key;
         // The key repeats every five characters, so characters 0 and 5 share key 100 and
         // character 7 uses 119.
         switch(i % 5) {
            case 0:
               key = 100;
               break;
            case 1:
               key = 1;
               break;
            case 2:
               key = 119;
               break;
            case 3:
               key = 18;
               break;
            default:
               key = 38;
               break;
         }
         chars[i] = (char)(chars[i] ^ key);
      }
      // Interning makes equal results share a single String instance.
      return new String(chars).intern();
   }

   PhoneNumbersFocusListener(CardPhoneNumbers panel) {
      this.panel = panel;
   }

   @Override
   public void focusLost(FocusEvent event) {
      // When DataCard.disabled is set, the text check at the end is skipped and editing mode is
      // always cleared.
      boolean flag = DataCard.disabled;

      try {
         boolean state = CardPhoneNumbers.getNumberField(this.panel).isEnabled();
         CardPhoneNumbers target;
         resolved: {
            if(!flag) {
               if(!state) {
                  // A disabled field is left untouched.
                  return;
               }

               target = this.panel;
               if(flag) {
                  break resolved;
               }

               state = CardPhoneNumbers.isEditing(target);
            }

            if(!state) {
               // Outside editing mode the placeholder is put back and editing mode is not changed.
               CardPhoneNumbers.getNumberField(this.panel).setText(strings[0]);
               CardPhoneNumbers.getNumberField(this.panel).setTextKey(strings[1], this.panel.getApplicationKey());
               if(!flag) {
                  return;
               }
            }

            target = this.panel;
         }

         String text = CardPhoneNumbers.getNumberField(target).getText();
         if(!flag) {
            if(text != null) {
               int length = text.trim().length();
               // Non-blank text is kept, and editing mode stays on.
               if(flag || length != 0) {
                  return;
               }
            }

            // Restore the placeholder when the field was left empty
            CardPhoneNumbers.getNumberField(this.panel).setText(strings[0]);
            CardPhoneNumbers.getNumberField(this.panel).setTextKey(strings[1], this.panel.getApplicationKey());
         }

         // Reached only for null or blank text, so the next focus gain clears the placeholder
         // again.
         CardPhoneNumbers.setEditing(this.panel, false);
      } catch (Exception e) {
      }
   }

   @Override
   public void focusGained(FocusEvent event) {
      boolean flag = DataCard.disabled;

      try {
         boolean state = CardPhoneNumbers.getNumberField(this.panel).isEnabled();
         CardPhoneNumbers target;
         resolved: {
            if(!flag) {
               if(!state) {
                  return;
               }

               target = this.panel;
               if(flag) {
                  break resolved;
               }

               state = CardPhoneNumbers.isEditing(target);
            }

            // In editing mode the user's text stays as it is.
            if(state) {
               return;
            }

            CardPhoneNumbers.getNumberField(this.panel).setText("");
            target = this.panel;
         }

         // Clears the text key together with the text, which undoes both placeholder values that
         // focusLost set.
         CardPhoneNumbers.getNumberField(target).setTextKey((String)null, (String)null);
      } catch (Exception e) {
      }

   }
}
