package arel.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class LoginPageMouseListener2 extends MouseAdapter {

    LoginPageMouseListener2(LoginPage loginpage) {
        super();
        loginPage = loginpage;
    }

    @Override
    public void mousePressed(MouseEvent mouseevent) {
        int testVersion = RDialog.isTestVersion;
        loginPage.isInFG = true;
        boolean enabled = loginPage.userField.isEnabled();
        if (testVersion == 0) {
            if (!enabled) {
                return;
            }
            enabled = loginPage.hasUserText;
        }
        if (testVersion == 0 && !enabled) {
            loginPage.userField.setText("");
            loginPage.isTyping = true;
        }
    }

    @Override
    public void mouseReleased(MouseEvent mouseevent) {
        loginPage.isInFG = false;
    }

    final LoginPage loginPage;
}
