/*
 * Thread that, once started, calls addContact on the owner's contacts object.
 */
package arel.ui;

class AddContactThread extends Thread {

  final AddContactHost owner;

  AddContactThread(AddContactHost owner) {
    super();
    this.owner = owner;
  }

  @Override
  public void run() {
    owner.contacts.addContact();
  }
}
