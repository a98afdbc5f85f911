/*
 * Passes every action, with its event, to PhoneBook.handleAction for the stored book.
 */
package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PhoneBookActionListener
	implements ActionListener
{
	final PhoneBook book;

	PhoneBookActionListener( PhoneBook phoneBook )
	{
		book = phoneBook;
	}

	public void actionPerformed( ActionEvent event )
	{
		PhoneBook.handleAction( book, event );
	}
}
