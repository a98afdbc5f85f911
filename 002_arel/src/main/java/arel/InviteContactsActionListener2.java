/*
 * Forwards each action event to the invite handler of the InviteContactsPanel passed at
 * construction.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class InviteContactsActionListener2 implements ActionListener
{
	final InviteContactsPanel panel;

	InviteContactsActionListener2(InviteContactsPanel inviteContactsPanel)
	{
		panel = inviteContactsPanel;
	}

	public void actionPerformed(ActionEvent e)
	{
		panel.handleInvite();
	}
}
