package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Hands each action event to PhoneBook.handleEditAction for this book.
 */
class PhoneBookActionListener2 implements ActionListener
{
	final PhoneBook book;

	PhoneBookActionListener2(PhoneBook pb)
	{
		book = pb;
	}

	public void actionPerformed(ActionEvent ae)
	{
		PhoneBook.handleEditAction(book, ae);
	}
}
