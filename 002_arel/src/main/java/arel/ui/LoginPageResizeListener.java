/*
 * Component listener that calls the login page's resize method each time the watched component is
 * resized.
 */
package arel.ui;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class LoginPageResizeListener extends ComponentAdapter {

    final LoginPage page;

    LoginPageResizeListener(LoginPage loginpage) {
        page = loginpage;
    }

    @Override
    public void componentResized(ComponentEvent componentevent) {
        page.resize();
    }
}
