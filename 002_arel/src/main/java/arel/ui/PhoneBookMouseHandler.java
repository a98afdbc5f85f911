/*
 * Mouse listener that hands clicks, presses and entering or leaving the component to static
 * PhoneBook handlers along with its book. Entering and leaving both call onResultListMoved, so
 * each is handled like a move over the result list.
 */
package arel.ui;

class PhoneBookMouseHandler
extends java.awt.event.MouseAdapter
{
	private final PhoneBook book;

	PhoneBookMouseHandler(PhoneBook book)
	{
		this.book = book;
	}
	
	@Override
	public void mouseClicked(java.awt.event.MouseEvent event)
	{
		PhoneBook.onResultListClicked(book, event);
	}

	@Override
	public void mousePressed(java.awt.event.MouseEvent event)
	{
		PhoneBook.onResultListPressed(book, event);
	}

	@Override
	public void mouseEntered(java.awt.event.MouseEvent event)
	{
		PhoneBook.onResultListMoved(book, event);
	}


	@Override
	public void mouseExited(java.awt.event.MouseEvent event)
	{
		PhoneBook.onResultListMoved(book, event);
	}
}
