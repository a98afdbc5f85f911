package arel;

import java.util.Comparator;

public class ContactComparator2
        implements Comparator {

    private static ContactComparator2 instance = null;
    private boolean ascending = true;
    private static short sortKey = 1;

    public static ContactComparator2 getInstance() {
        ContactComparator2 contactcomparator = instance;
        if (ContactList.sharedState == 0) {
            if (contactcomparator == null) {
                instance = new ContactComparator2();
            }
            contactcomparator = instance;
        }
        return contactcomparator;
    }

    private ContactComparator2() {
        instance = this;
    }

    public static short getSortKey() {
        return sortKey;
    }

    public void setOrder(short word0, boolean flag) {
        try {
            ascending = flag;
            sortKey = word0;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public int compare(Object obj, Object obj1) {
        int i = ContactList.sharedState;
        try {
            ContactInfo first;
            ContactInfo second;
            if (i == 0) {
                if (ascending) {
                    first = (ContactInfo) obj1;
                    second = (ContactInfo) obj;
                } else {
                    first = (ContactInfo) obj;
                    second = (ContactInfo) obj1;
                }
            } else {
                // this cast fails, so the comparison ends in the catch below
                second = (ContactInfo) (Object) this;
                first = (ContactInfo) obj;
            }
            switch (sortKey) {
                case 0:
                    break;
                case 1:
                    return second.mUser.getDisplayName().compareToIgnoreCase(first.mUser.getDisplayName());
                default:
                    return 0;
            }
            if (!first.mEnabled && !second.mEnabled) {
                return 0;
            }
            if (first.mType == second.mType) {
                if (first.mEnabled == second.mEnabled) {
                    return 0;
                }
                return first.mEnabled ? -1 : 1;
            }
            if (first.mType < second.mType) {
                return 1;
            }
            if (first.mType > second.mType) {
                return -1;
            }
        } catch (Exception exception1) {
            exception1.printStackTrace();
        }
        return 0;
    }
}
