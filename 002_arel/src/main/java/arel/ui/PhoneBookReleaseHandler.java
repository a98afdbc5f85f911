/*
 * Mouse listener that, on button release, passes the release point to
 * PhoneBook.onColumnHeaderReleased for its phone book.
 */
package arel.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PhoneBookReleaseHandler
extends MouseAdapter
{
	private final PhoneBook book;

	PhoneBookReleaseHandler(PhoneBook book)
	{
		super();
		this.book = book;
	}
	
	@Override
	public void mouseReleased(MouseEvent evnt)
	{
		PhoneBook.onColumnHeaderReleased(book, evnt.getPoint());
	}	
}
