/*
 * Orders email request items for a sortable list through one shared instance whose column,
 * direction and enabled-order setting change as columns are chosen. Items are first split by their
 * enabled flag, then compared ignoring case on the field picked by sortKey. sortKey is static,
 * while the direction and enabled-order flags belong to the instance.
 */
package arel;

import java.util.Comparator;

public class EmailRequestComparator implements Comparator {

    private static EmailRequestComparator instance;

    /**
     * Column code read by compare: 1 display name, 2 and 6 email, 3 country, 4 language, 5 name, 7
     * formatted serve type, 8 display name falling back to email, anything else uid.
     */
    private static short sortKey = 0;

    private boolean reversed;

    private boolean nullsLast;

    /**
     * Lazily creates the single instance when flowFlag is zero; the private constructor also
     * stores itself into instance.
     */
    public static EmailRequestComparator getInstance() {
        EmailRequestComparator comparator = instance;
        if (ImportContactsPanel.flowFlag == 0) {
            if (comparator == null)
                instance = new EmailRequestComparator();
            return instance;
        } else {
            return comparator;
        }
    }

    private EmailRequestComparator() {
        reversed = false;
        nullsLast = false;
        instance = this;
    }

    public boolean isReversed() {
        return reversed;
    }

    public void setSortOptions(short key, boolean reverse, boolean enabledOrder) {
        reversed = reverse;
        sortKey = key;
        nullsLast = enabledOrder;
    }

    /**
     * Choosing the current column again flips the direction, while a new column starts reversed;
     * with sortKey 2 and reversed true, toggleSort(2, b) sets reversed false, and toggleSort(5, b)
     * sets sortKey 5 and reversed true.
     */
    public void toggleSort(short key, boolean enabledOrder) {
        int i = ImportContactsPanel.flowFlag;
        try {
            nullsLast = enabledOrder;
            if (i == 0) {
                if (sortKey == key) {
                    if (reversed) {
                        reversed = false;
                        return;
                    }
                    reversed = true;
                    return;
                }
                reversed = true;
                sortKey = key;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Selects a column with reversed true and nullsLast false; unlike toggleSort it never flips
     * the direction.
     */
    public void setSortKey(short key) {
        try {
            nullsLast = false;
            reversed = true;
            sortKey = key;
            return;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Direction comes from swapping the arguments, and each column comparison calls other before
     * item, so reversed false gives descending order and reversed true ascending.
     */
    public int compare(Object first, Object second) {
        int i = ImportContactsPanel.flowFlag;
        try {
            EmailRequestItem item = null;
            EmailRequestItem other = null;
            EmailRequestComparator comparator = this;
            if (i == 0) {
                if (comparator.reversed) {
                    item = (EmailRequestItem) second;
                    other = (EmailRequestItem) first;
                } else {
                    item = (EmailRequestItem) first;
                    other = (EmailRequestItem) second;
                }
            } else {
                Object self = comparator;
                other = (EmailRequestItem) self;
                item = (EmailRequestItem) first;
            }
            // The enabled split runs after the swap, so it flips with the direction; with reversed
            // false and nullsLast false, an enabled first and a disabled second give 1, putting
            // the disabled item first.
            int j = item.isEnabled ? 1 : 0;
            if (i == 0) {
                // enabled items are ordered apart from disabled ones before the sort key applies
                if (j != 0 && !other.isEnabled)
                    return nullsLast ? -1 : 1;
                if (j == 0 && other.isEnabled)
                    return nullsLast ? 1 : -1;
                j = sortKey;
            }
            if (i != 0)
                return j;

            switch (j) {
                case 2:
                    return other.mEmail
                            .compareToIgnoreCase(item.mEmail);

                case 3:
                    return other.mCountry
                            .compareToIgnoreCase(item.mCountry);

                case 6:
                    return other.mEmail
                            .compareToIgnoreCase(item.mEmail);

                case 4:
                    return other.mLanguage
                            .compareToIgnoreCase(item.mLanguage);

                case 1:
                    return other.mDisplayName
                            .compareToIgnoreCase(item.mDisplayName);

                case 5:
                    return other.mName
                            .compareToIgnoreCase(item.mName);

                case 7:
                    return ServeTypeFormatter.format(other.mServeType)
                            .compareToIgnoreCase(
                                    ServeTypeFormatter.format(item.mServeType));

                case 8:
                    String s1;
                    // Each side falls back from display name to email to an empty string; the
                    // other cases call compareToIgnoreCase on the raw field and throw on null.
                    if (other.mDisplayName != null)
                        s1 = other.mDisplayName;
                    else if (other.mEmail == null)
                        s1 = "";
                    else
                        s1 = other.mEmail;
                    String s2;
                    if (item.mDisplayName != null)
                        s2 = item.mDisplayName;
                    else if (item.mEmail == null)
                        s2 = "";
                    else
                        s2 = item.mEmail;
                    return s1.compareToIgnoreCase(s2);

                default:
                    return other.mUid
                            .compareToIgnoreCase(item.mUid);
            }
        } catch (Exception exception) {
            // Any failure, such as a null field or an argument that is not an EmailRequestItem,
            // makes the two items compare as equal.
            return 0;
        }
    }
}
