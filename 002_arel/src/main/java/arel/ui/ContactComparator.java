/*
 * Orders the items of a ContactComboModel alphabetically, ignoring case. Two Contact objects are
 * compared by a label built from the display name, LABEL_INFIX, the user id and a closing
 * parenthesis. Any other pair is compared by toString. When RDialog.sStateFlag is zero, a null on
 * either side makes the pair equal, and any exception during comparison also yields 0.
 */
package arel.ui;

import arel.Contact;

import java.util.Comparator;

class ContactComparator implements Comparator {
   final ContactComboModel model;
   private static final String LABEL_INFIX;

   public ContactComparator(ContactComboModel model) {
      this.model = model;
   }

   public int compare(Object first, Object second) {
      int flag = RDialog.sStateFlag;

      try {
         String firstText;
         String secondText;
         if (flag == 0 && first == null) {
            return 0;
         } else if (flag == 0 && second == null) {
            return 0;
         } else if (flag == 0 && first instanceof Contact) {
            if (second instanceof Contact) {
               // Both labels use the same layout, so contacts sort by display name first and the
               // user id only breaks ties between identical names.
               firstText = ((Contact)first).getContact().getDisplayName() + LABEL_INFIX + ((Contact)first).getContact().getUserId() + ")";
               secondText = ((Contact)second).getContact().getDisplayName() + LABEL_INFIX + ((Contact)second).getContact().getUserId() + ")";
               return firstText.compareToIgnoreCase(secondText);
            } else {
               // A Contact paired with a non-Contact falls back to toString on both sides.
               firstText = first.toString();
               secondText = second.toString();
               return firstText.compareToIgnoreCase(secondText);
            }
         } else {
            if (flag == 0) {
               if (first == null) {
                  firstText = "";
               } else {
                  firstText = first.toString();
               }
            } else {
               firstText = first.toString();
            }

            if (flag == 0) {
               if (second == null) {
                  secondText = "";
               } else {
                  secondText = second.toString();
               }
            } else {
               secondText = second.toString();
            }

            return firstText.compareToIgnoreCase(secondText);
         }
      } catch (Exception e) {
         return 0;
      }
   }

   static {
      // Builds LABEL_INFIX once at class load. Each character is XORed with a key chosen by its
      // index modulo 5, cycling through five fixed values, and the result is interned.
      char[] chars = "".toCharArray();
      int length = chars.length;

      for (int index = 0; length > index; index++) {
         char current = chars[index];
         int key;
         switch(index % 5) {
         case 0:
            key = 38;
            break;
         case 1:
            key = 90;
            break;
         case 2:
            key = 60;
            break;
         case 3:
            key = 59;
            break;
         default:
            key = 103;
         }

         chars[index] = (char)(current ^ key);
      }

      LABEL_INFIX = (new String(chars)).intern();
   }
}
