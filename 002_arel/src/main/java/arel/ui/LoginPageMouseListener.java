/*
 * Mouse listener for the login page's name field that raises the page's onNameMousePressed flag
 * from press until release. On press it also clears the field's text, but only when the field is
 * enabled and isEnteredUserID is false.
 */
package arel.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class LoginPageMouseListener extends MouseAdapter {

    final LoginPage page;

    LoginPageMouseListener(LoginPage loginpage) {
        page = loginpage;
    }

    @Override
    public void mousePressed(MouseEvent mouseevent) {
        // The flag is set before the checks, so it is raised on every press even when the text is
        // kept.
        page.onNameMousePressed = true;
        boolean flag = page.txtName.isEnabled();
        if(!flag)
            return;
        if(page.isEnteredUserID)
            return;
        page.txtName.setText("");
    }

    @Override
    public void mouseReleased(MouseEvent mouseevent) {
        page.onNameMousePressed = false;

    }
}
