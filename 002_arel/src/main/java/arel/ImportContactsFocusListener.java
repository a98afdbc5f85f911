/*
 * Highlights the Cancel button of ImportContacts while the watched component has focus. Gaining
 * focus selects Cancel and deselects Back and Next.
 */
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
			ImportContacts.getBtnBack(importContacts).setSelected(false);
			ImportContacts.getBtnNext(importContacts).setSelected(false);
			ImportContacts.getBtnCancel(importContacts).setSelected(true);
		}
		catch(Exception exception)
		{
		}
	}

	/**
	 * Back and Next are left as they are here; only focusGained clears them.
	 */
	public void focusLost(FocusEvent e)
	{
		try
		{
			ImportContacts.getBtnCancel(importContacts).setSelected(false);
		}
		catch(Exception exception)
		{
		}
	}
}
