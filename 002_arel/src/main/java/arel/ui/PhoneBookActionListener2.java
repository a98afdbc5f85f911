package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Hands each action event to PhoneBook.handleAction for this book.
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
		PhoneBook.handleAction(book, ae);
	}
}
