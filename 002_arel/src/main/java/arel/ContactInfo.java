/*
 * Holds one contact-list entry: the user, an entry type, an enabled flag and two checkbox-state
 * flags. Its equality and text form depend on the current global sort key from ContactComparator2.
 */
package arel;

import java.io.Serializable;

public class ContactInfo
implements Serializable {

    public short mType = 1;
    public Contact2 mUser = null;
    public boolean mEnabled = true;
    public boolean isCheckBoxOver = false;
    public boolean isCheckBoxPressed = false;

    @Override
    public boolean equals(Object o) {
        // When ContactList.sharedState is nonzero, the result depends only on the lowest bit of
        // the sort key. Otherwise sort key 0 compares entry types and any other key compares user
        // ids. Any exception, such as a non-ContactInfo argument or a null user, yields true.
        int bl = ContactList.sharedState;
        try {
            short res;
            ContactInfo e = (ContactInfo)o;
            int sort = ContactComparator2.getSortKey();
            if (bl != 0) {
                return (sort & 1) != 0;
            }
            switch (sort) {
                case 0:
                    res = (this.mType == e.mType) ? (short)1 : (short)0;
                    break;
                default:
                    return this.mUser.getId().equals(e.mUser.getId());
            }
            return (res & 1) != 0;
        }
        catch (Exception ex) {
            return true;
        }
    }

    @Override
    public String toString() {
        // Sort key 0 gives the type as text, for example "1"; other keys give the user's sort
        // name, and a failure falls back to the type.
        try {
            String str;
            switch (ContactComparator2.getSortKey()) {
                case 0:
                    return this.mType + "";
                default:
                    str = this.mUser.getSortName();
                    break;
            }
            return str;
        }
        catch (Exception e) {
            return this.mType + "";
        }
    }

    public ContactInfo(Contact2 c) {
        try {
            mUser = c;
            mType = 1;
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }


}
