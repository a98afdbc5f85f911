/*
 * Moves keyboard focus to the login ID field of the given AddContact form when run.
 */
package arel;

class AddContactFocusRunnable implements Runnable{

  final AddContact contact;

  AddContactFocusRunnable(AddContact addcontact)
  {
    contact = addcontact;
    
    
  }

  public void run()
  {
    AddContact.getTxtLoginId(contact).requestFocus();
    
  }
}
