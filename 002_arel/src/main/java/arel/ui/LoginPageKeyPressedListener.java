/*
 * Passes every key-pressed event straight to the login page's onKeyEvent; typed and released keys
 * are not handled here.
 */
package arel.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class LoginPageKeyPressedListener extends KeyAdapter {
  final LoginPage page;

  LoginPageKeyPressedListener(LoginPage page) {
    super();
    this.page = page;
  }

  @Override
  public void keyPressed(KeyEvent evt) {
    page.onKeyEvent(evt);
  }
}
