/*
 * A raw list of Contact objects that avoids duplicates when adding. Adds happen only while
 * Contact.instanceCount is 0. addContact skips elements already present by equals, and addUser
 * also skips usernames already listed, compared ignoring case.
 */
package arel;

import java.util.ArrayList;

public class ContactsArray extends ArrayList {

    public ContactsArray() {
    }

    public ContactsArray(Contact2[] cArray) {
        this();
        int dw = Contact.instanceCount;
        try {
            if (cArray != null) {
                for (int i = 0; i < cArray.length; i++) {
                    Contact2 c2 = cArray[i];
                    // An exception from any element stops the loop and is ignored, keeping the
                    // contacts added so far.
                    this.addContact(new Contact(c2));
                    if (dw != 0) {
                        break;
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    public void addContact(Contact c) {
        boolean cw = this.contains(c);
        if (Contact.instanceCount == 0 && !cw) {
            this.add(c);
        }
    }

    public void addUser(Contact2 c2, boolean avoid) {
        int dw = Contact.instanceCount;
        try {
            if (c2 == null) {
                return;
            }
            // With avoid true and the count at 0, the contact is added at once without the name
            // check; otherwise the scan starts at index j. Example: with "alice" listed, addUser
            // of "Alice" with avoid false adds nothing.
            int j = avoid ? 1 : 0;
            if (dw == 0 && j != 0) {
                this.addContact(new Contact(c2));
                return;
            }
            // skip users whose name is already in the list
            for (; j < this.size(); j++) {
                Contact c = this.getContact(j);
                if (dw != 0) {
                    return;
                }
                if (c.getContact().getUserName().compareToIgnoreCase(c2.getUserName()) == 0) {
                    return;
                }
            }
            this.addContact(new Contact(c2));
        } catch (Exception e) {
        }
    }

    public Contact getContact(int i) {
        return (Contact) this.get(i);
    }
}
