/*
 * Mirrors keyboard focus onto the AddressBook check box: gaining focus selects it and losing focus
 * deselects it, and any exception is silently dropped.
 */
package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class AddressBookFocusListener extends FocusAdapter
{
	final AddressBook	addressBook;

	AddressBookFocusListener(final AddressBook inaddressbook)
	{
		super();
		addressBook = inaddressbook;
	}

	public void focusGained(FocusEvent e)
	{
		try
		{
			AddressBook.getCheckBox(addressBook).setSelected(true);
		}
		catch (Exception exception)
		{
		}
	}

	public void focusLost(FocusEvent e)
	{
		try
		{
			AddressBook.getCheckBox(addressBook).setSelected(false);
		}
		catch (Exception exception)
		{
		}
	}
}
