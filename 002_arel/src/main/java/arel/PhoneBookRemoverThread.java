/*
 * Named thread that removes a list of phone book entries through the shared registry; any
 * exception ends the thread silently.
 */
package arel;

import arel.registry.Registry;

import java.util.ArrayList;

class PhoneBookRemoverThread extends Thread{

  final ArrayList entries;
  final ManagePBook book;

  PhoneBookRemoverThread(ManagePBook managepbook, String s, ArrayList arraylist)
  {
    super(s);
    book = managepbook;
    entries = arraylist;
  }

  public void run()
  {
    try
    {
      Registry.getRegistry().removePhoneBookEntry(entries);
    }
    catch (Exception exception)
    {
      return;
    }
  }
}
