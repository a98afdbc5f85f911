/*
 * Forwards every key press to the static LoginPage.keyPressed together with the owning page.
 */
package arel;

import arel.ui.LoginPage;

class KeyPressHandler extends java.awt.event.KeyAdapter {
    
    final LoginPage owner;
    
    KeyPressHandler(LoginPage ao)
    {
        owner = ao;
    }
    
    public void keyPressed(java.awt.event.KeyEvent evt) {
        LoginPage.keyPressed(owner, evt);
    }
}
