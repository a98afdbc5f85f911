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
			ImportContacts.getRadioOne(importContacts).setSelected(false);
			ImportContacts.getRadioTwo(importContacts).setSelected(false);
			ImportContacts.getRadioThree(importContacts).setSelected(true);
		}
		catch(Exception exception)
		{
		}
	}

	public void focusLost(FocusEvent e)
	{
		try
		{
			ImportContacts.getRadioThree(importContacts).setSelected(false);
		}
		catch(Exception exception)
		{
		}
	}
}
