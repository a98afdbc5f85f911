/*
 * Comparator used with a combo model that orders two Contacts by display name, ignoring case, and
 * any other pair by their toString text, also ignoring case. A null on either side, or any
 * exception while comparing, yields 0, so those items count as equal.
 */
package arel.ui;

import arel.Contact;

import java.util.Comparator;

/**
 * Implementation of Comparator
 * ordering contact names ascending, ignoring case
 */
class ContactNameComparator  implements Comparator {

    final RComboModel frame;
    
    public ContactNameComparator(RComboModel rComboModel) {
        frame = rComboModel;
    }

    public int compare(Object obj1, Object obj2) {
        try {
            if (obj1 == null) {
                return 0;
            }
            if (obj2 == null) {
                return 0;
            }
            if (obj1 instanceof Contact && obj2 instanceof Contact) {
                // Example: display names "bob" and "Alice" compare positive, so Alice sorts first.
                return ((Contact)obj1).getContact().getDisplayName().compareToIgnoreCase(((Contact)obj2).getContact().getDisplayName());
            }
            // A mixed pair, such as a Contact and a String, is compared by toString text.
            String s1 = obj1 == null ? "" : obj1.toString();
            String s2 = obj2 == null ? "" : obj2.toString();
            return s1.compareToIgnoreCase(s2);
        } catch (Exception ignored) {}
        return 0;
    }
}
