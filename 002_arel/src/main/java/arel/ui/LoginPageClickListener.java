/*
 * Mouse listener that, on a click while the page's login button is enabled, queues a
 * LoginPageRefreshRunnable built with this listener onto the AWT event queue to run later.
 */
package arel.ui;

import java.awt.EventQueue;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class LoginPageClickListener extends MouseAdapter {

    final LoginPage page;

    LoginPageClickListener(LoginPage loginpage) {
        page = loginpage;
    }

    @Override
    public void mouseClicked(MouseEvent mouseevent) {
        if (page.btnLogin.isEnabled()) {
            EventQueue.invokeLater(new LoginPageRefreshRunnable(this));
        }
    }
}
