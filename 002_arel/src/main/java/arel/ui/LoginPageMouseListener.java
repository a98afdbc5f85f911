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
        LoginPage._access$202(page, true);
        boolean flag = LoginPage._access$100(page).isEnabled();
        if(!flag)
            return;
        if(LoginPage._access$300(page))
            return;
        LoginPage._access$100(page).setText("");
    }

    @Override
    public void mouseReleased(MouseEvent mouseevent) {
        LoginPage._access$202(page, false);

    }
}
