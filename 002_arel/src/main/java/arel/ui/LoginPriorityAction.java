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
		LoginPage._access$2300(page).changeUserStatusOnAppMenu(1);
		page.onPriorityChanged((byte)1);
	}
}
