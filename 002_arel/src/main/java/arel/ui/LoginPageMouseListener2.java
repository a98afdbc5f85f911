/*
 * Mouse listener for the login password field: a press sets onPasswordMousePressed and a release
 * clears it. With the test flag zero, a press on an enabled field that holds no entered password
 * empties it and sets isEchoCharSet.
 */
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
        loginPage.onPasswordMousePressed = true;
        boolean enabled = loginPage.txtPassword.isEnabled();
        if (testVersion == 0) {
            if (!enabled) {
                return;
            }
            // enabled is reused for isEnteredPassword, so the clear below runs only when no
            // password was entered.
            enabled = loginPage.isEnteredPassword;
        }
        if (testVersion == 0 && !enabled) {
            loginPage.txtPassword.setText("");
            loginPage.isEchoCharSet = true;
        }
    }

    @Override
    public void mouseReleased(MouseEvent mouseevent) {
        loginPage.onPasswordMousePressed = false;
    }

    final LoginPage loginPage;
}
