/*
 * On any action, sets the app-menu user status to 1, then notifies the login page of priority 1.
 */
package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LoginPriorityAction implements ActionListener {
	final LoginPage page;

	LoginPriorityAction(LoginPage paramLoginPage)
	{
		page = paramLoginPage;
	}

	public void actionPerformed(ActionEvent paramActionEvent)
	{
		page.mMainFrame.changeUserStatusOnAppMenu(1);
		page.onPriorityChanged((byte)1);
	}
}
