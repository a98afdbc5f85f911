/*
 * Filters typed characters on the login page and rechecks the user ID field on each key release.
 */
package arel.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class LoginPageKeyTypedListener extends KeyAdapter {
  final LoginPage page;

  LoginPageKeyTypedListener(LoginPage page) {
    super();
    this.page = page;
  }

  @Override
  public void keyTyped(KeyEvent e) {
    try {
      char cc = e.getKeyChar();
      // Marks key char 167 as consumed in every mode, and key char 177 only when
      // RDialog.sStateFlag is 0.
      if (cc == 167 || (RDialog.sStateFlag == 0 && cc == 177)) {
        e.consume();
      }
    }
    catch (Exception ex) {
    }
  }

  @Override
  public void keyReleased(KeyEvent evt) {
    page.checkCompletedUserIDField();
  }
}
