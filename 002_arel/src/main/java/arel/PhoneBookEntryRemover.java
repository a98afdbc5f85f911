/*
 * Removes one phone book entry from the registry on its own thread. Any exception is ignored.
 */
package arel;

import arel.registry.Registry;

import arel.registry.PhoneEntryInfo;

class PhoneBookEntryRemover extends java.lang.Thread
{
final ManagePBook book;
PhoneBookEntryRemover(ManagePBook book, String s, PhoneEntryInfo phoneentryinfo)
{
    super(s);
    this.book = book;
    entry = phoneentryinfo;
}

@Override
public void run()
{
    try
    {
        // The stored book is not read during removal, and this call only goes to the registry.
        Registry.getRegistry().removePhoneBookEntry(entry);
    }
    catch(Exception _ex) { }
}
final PhoneEntryInfo entry;
}
