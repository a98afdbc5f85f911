package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ImportContactsFocusListener extends FocusAdapter
{
	final ImportContacts	importContacts;

	ImportContactsFocusListener(final ImportContacts inimportcontacts)
	{
		super();
		importContacts = inimportcontacts;
	}

	public void focusGained(FocusEvent e)
	{
		try
		{
			ImportContacts._access$100(importContacts).setSelected(false);
			ImportContacts._access$200(importContacts).setSelected(false);
			ImportContacts._access$300(importContacts).setSelected(true);
		}
		catch(Exception exception)
		{
		}
	}

	public void focusLost(FocusEvent e)
	{
		try
		{
			ImportContacts._access$300(importContacts).setSelected(false);
		}
		catch(Exception exception)
		{
		}
	}
}
