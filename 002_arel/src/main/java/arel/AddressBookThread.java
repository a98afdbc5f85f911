/*
 * Runs AddressBook.updateView on its own thread for the book held by the
 * AddressBookActionListener3 it was given.
 */
package arel;

class AddressBookThread
  extends Thread
{
  final AddressBookActionListener3 listener;

  AddressBookThread(AddressBookActionListener3 listener)
  {
    this.listener = listener;
  }
  
  public void run()
  {
    AddressBook.updateView(this.listener.book);
  }
}
