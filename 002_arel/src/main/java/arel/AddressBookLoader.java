/*
 * Background thread that refreshes the address book view of the listener it was built with.
 */
package arel;

class AddressBookLoader extends Thread {

	final AddressBookButtonListener owner;

	AddressBookLoader(AddressBookButtonListener addressbookbuttonlistener) {
		super();
		this.owner = addressbookbuttonlistener;
	}

	@Override
	public void run() {
		AddressBook.updateView(owner.addressBook);
	}
}
