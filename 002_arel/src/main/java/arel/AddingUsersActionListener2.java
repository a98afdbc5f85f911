/*
 * Routes each action event to the add-users handler of the AddingUsersPanel this listener was
 * built with.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddingUsersActionListener2 implements ActionListener
{
	final AddingUsersPanel panel;

	AddingUsersActionListener2(AddingUsersPanel addingUsersPanel)
	{
		panel = addingUsersPanel;
	}

	public void actionPerformed(ActionEvent e)
	{
		panel.handleAddUsers();
	}
}
