/*
 * Thread whose run calls AddressBook.updateView on the book held by the given listener, away from
 * the thread that starts it.
 */
package arel;

class AddressBookThread2 extends Thread {

  final AddressBookActionListener3 holder;

  AddressBookThread2(AddressBookActionListener3 holder) {
    this.holder = holder;
  }

  @Override
  public void run() {

    AddressBook.updateView(holder.book);
  }
}
