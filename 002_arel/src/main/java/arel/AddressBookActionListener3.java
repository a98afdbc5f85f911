/*
 * Each action starts a new address book thread and hands it this listener, so the work runs on
 * that thread and not in the event callback.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddressBookActionListener3
	implements ActionListener
{
	final AddressBook book;
	AddressBookActionListener3(final AddressBook book)
	{
		this.book = book;
	}

	public void actionPerformed(final ActionEvent event)
	{
		(new AddressBookThread2(this)).start();
	}
}
