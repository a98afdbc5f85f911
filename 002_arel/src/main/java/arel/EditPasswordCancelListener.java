/*
 * Sends every action event from the cancel control to the EditPassword instance's onCancelClick,
 * without inspecting the event.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditPasswordCancelListener implements ActionListener
{
	final EditPassword	editPassword;
	
	EditPasswordCancelListener(final EditPassword ineditpassword)
	{
		super();
		editPassword = ineditpassword;
	}
	
	public void actionPerformed(ActionEvent e)
	{
		editPassword.onCancelClick();
	}
}
