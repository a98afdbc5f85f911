package arel;

class AddContactFocusRunnable implements Runnable{

  final AddContact contact;

  AddContactFocusRunnable(AddContact addcontact)
  {
    contact = addcontact;
    
    
  }

  public void run()
  {
    AddContact._access$100(contact).requestFocus();
    
  }
}
