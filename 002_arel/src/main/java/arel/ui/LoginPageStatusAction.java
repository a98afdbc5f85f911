/*
 * Sets user status code 2 in two places: first the main frame's application menu, then the login
 * page's priority as byte 2, so both show the same status.
 */
package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LoginPageStatusAction implements ActionListener {

    final LoginPage loginPage;

    LoginPageStatusAction(LoginPage loginPage)
    {
        this.loginPage = loginPage;
    }

	public void actionPerformed(ActionEvent e) {
		loginPage.mMainFrame.changeUserStatusOnAppMenu(2);
		loginPage.onPriorityChanged((byte)2);
	}
}
