/*
 * Groups contacts and invited users under an id, a name and a note. Both lists start null and are
 * created on the first add, so getContacts and getUsers return null until something has been
 * added. isEmpty counts a null list as empty.
 */
package arel;

import java.util.ArrayList;

public class ContactGroup {
    private String id;
    private String name;
    private String note;
    private ArrayList<Contact2> contacts;
    private ArrayList<InviteContactsGroupUser> users;

    public ContactGroup(String id, String name, String note) {
        this.id = null;
        this.name = null;
        this.note = null;
        contacts = null;
        users = null;
        this.id = id;
        this.name = name;
        this.note = note;
    }

    public void addContact(Contact2 contact2) {
        // The list is created only when requestFlag is false; any exception thrown while adding is
        // swallowed, so a failed add leaves the group unchanged.
        boolean flag = Response.requestFlag;
        try {
            if (contacts == null && !flag)
                contacts = new ArrayList<>();
            contacts.add(contact2);
        }
        catch (Exception exception) { }
    }

    public void addUser(InviteContactsGroupUser invitecontactsgroupuser) {
        boolean flag = Response.requestFlag;
        try {
            if (users == null && !flag)
                users = new ArrayList<>();
            users.add(invitecontactsgroupuser);
        }
        catch (Exception exception) { }
    }

    public ArrayList<Contact2> getContacts() {
        return contacts;
    }

    public ArrayList<InviteContactsGroupUser> getUsers() {
        return users;
    }

    /**
     * With requestFlag false, returns false as soon as contacts has an item, and otherwise reports
     * whether users is null or empty; no contacts and one user gives false.
     */
    public boolean isEmpty() {
        boolean flag = Response.requestFlag;
        ArrayList<?> list = contacts;
        if (!flag) {
            if (list != null && !list.isEmpty())
                return false;
            list = users;
            if (list == null)
                return true;
        }
        return list.isEmpty();
    }
}
