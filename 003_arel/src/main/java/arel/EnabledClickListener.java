/*
 * Turns a mouse click into a login on the given LoginPage, but only while its login button is
 * enabled; otherwise the click does nothing.
 */
package arel;

import arel.ui.LoginPage;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class EnabledClickListener extends MouseAdapter {
    final LoginPage panel;

    EnabledClickListener(LoginPage panel) {
        this.panel = panel;
    }

    @Override
    public void mouseClicked(MouseEvent event) {
        if (LoginPage.getLoginButton(this.panel).isEnabled()) {
            LoginPage.clickLogin(this.panel);
        }
    }
}
