/*
 * Lets the Enter key trigger the send action of this view while its send button has focus.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ManageSendContactsKeyListener extends KeyAdapter
{
	final ManageSendContacts contacts;
	ManageSendContactsKeyListener(final ManageSendContacts contacts)
	{
		super();
		this.contacts = contacts;
	}

	public void keyTyped(final KeyEvent event)
	{
		try
		{
			int code = ManageSendContacts.getBtnSend(contacts).hasFocus() ? 1 : 0;
			if (!ManageSendContacts.skipChecks)
			{
				if (code == 0)
					return;
				// The focus flag is replaced here by the typed character, so the test below
				// compares against Enter, character 10.
				code = event.getKeyChar();
			}
			// Enter pressed while the component has focus
			if (code == 10)
				ManageSendContacts.onSendClick(contacts);
		}
		catch (Exception e)
		{
		}
	}
}
