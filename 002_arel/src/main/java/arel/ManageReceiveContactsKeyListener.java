/*
 * Submits ManageReceiveContacts when Enter is typed while its input field has focus and the static
 * flag is 0. Other keys, other flag values and any exception leave it untouched.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ManageReceiveContactsKeyListener extends KeyAdapter
{
	final ManageReceiveContacts	contacts;

	ManageReceiveContactsKeyListener(final ManageReceiveContacts inmanagereceivecontacts)
	{
		super();
		contacts = inmanagereceivecontacts;
	}

	public void keyTyped(KeyEvent e)
	{
		try
		{
			boolean flag = ManageReceiveContacts.getInputField(contacts).hasFocus();
			if(ManageReceiveContacts.flag == 0)
			{
				if(!flag)
				return;
				if(e.getKeyChar() == '\n')
				ManageReceiveContacts.submit(contacts);
			}
		}
		catch(Exception exception)
		{
		}
	}
}
