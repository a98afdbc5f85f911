/*
 * Source of contact data that also receives request results through ResultCallback; it takes a
 * list of contacts and reports their names.
 */
package arel;

import java.util.ArrayList;

public abstract interface ContactListProvider extends ResultCallback
{
  public abstract void setContacts(ArrayList<ContactEntry> contacts);

  public abstract ArrayList<String> getContactNames();
}
