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
		PhoneBook._access$500(book, event);
	}

	@Override
	public void mousePressed(java.awt.event.MouseEvent event)
	{
		PhoneBook._access$600(book, event);
	}

	@Override
	public void mouseEntered(java.awt.event.MouseEvent event)
	{
		PhoneBook._access$700(book, event);
	}


	@Override
	public void mouseExited(java.awt.event.MouseEvent event)
	{
		PhoneBook._access$700(book, event);
	}
}
