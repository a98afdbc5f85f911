/*
 * On every action, sets the user status on the main frame's app menu to 4 and then reports a
 * priority change to 4 to the login page, in that order.
 */
package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LoginPageStatusListener implements ActionListener {

    final LoginPage page;

    LoginPageStatusListener(LoginPage page) {
        this.page = page;
    }

    public void actionPerformed(ActionEvent e) {
        this.page.mMainFrame.changeUserStatusOnAppMenu(4);
        this.page.onPriorityChanged((byte) 4);
    }
}
