/*
 * Orders Contact objects by display name, ignoring case, for use in sorting.
 */
package arel;

import java.util.Comparator;

class ContactNameComparator implements Comparator {
   final RecipientsListModel model;

   public ContactNameComparator(RecipientsListModel model) {
      this.model = model;
   }

   public int compare(Object first, Object second) {
      try {
         // A non-Contact argument, a null display name or any exception gives 0, so such pairs
         // count as equal.
         if(!(first instanceof Contact)) {
            return 0;
         }

         if(!(second instanceof Contact)) {
            return 0;
         }

         String firstName = ((Contact)first).getContact().getDisplayName();
         String secondName = ((Contact)second).getContact().getDisplayName();
         if(firstName == null) {
            return 0;
         }

         if(secondName == null) {
            return 0;
         }

         // For example, "alice" against "Bob" is negative, though a plain compareTo would put
         // "Bob" first.
         return firstName.compareToIgnoreCase(secondName);
      } catch (Exception e) {
         return 0;
      }
   }
}
