package arel;

class AddressBookThread
  extends Thread
{
  final AddressBookActionListener2 listener;

  AddressBookThread(AddressBookActionListener2 listener)
  {
    this.listener = listener;
  }
  
  public void run()
  {
    AddressBook._access$300(this.listener.addressBook);
  }
}
