package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Any action closes the new account view by calling its close handler, whatever the source or
 * command.
 */
class NewAccountActionListener2
	implements ActionListener
{
	final NewAccount account;
	NewAccountActionListener2(final NewAccount account)
	{
		this.account = account;
	}

	public void actionPerformed(final ActionEvent event)
	{
		account.onCloseClick();
	}
}
