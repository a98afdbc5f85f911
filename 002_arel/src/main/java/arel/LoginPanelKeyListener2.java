/*
 * Watches typing in a LoginPanel's login-name field. keyTyped caps the name and marks it as
 * entered, while keyReleased tells the panel when the name is cleared, or updated while a password
 * is also present, and then passes Enter on to the panel's EmailAccountItem. Both methods read
 * LoginPanel.sFlag once and follow the checks only when it is 0.
 */
package arel;

import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class LoginPanelKeyListener2
    extends KeyAdapter
{
  final LoginPanel panel;

  LoginPanelKeyListener2(LoginPanel paramLoginPanel)
  {
    this.panel = paramLoginPanel;
  }

  public void keyTyped(KeyEvent paramKeyEvent) {
    int i = LoginPanel.sFlag;
    try
    {
      if (i == 0) {
        // The check runs before the typed character is inserted, so with 50 trimmed characters the
        // key is consumed and the name stops at 50.
        if ((LoginPanel.getLoginName(this.panel).getText() != null)
            && (LoginPanel.getLoginName(this.panel).getText().trim().length() >= 50)) {
          paramKeyEvent.consume();
          Toolkit.getDefaultToolkit().beep();
          return;
        }
        if (this.panel.isEnteredName) {
          return;
        }
      }
      // Also reached when sFlag is nonzero, which skips the length cap entirely.
      this.panel.isEnteredName = true;
    }
    catch (Exception localException) {
    }
  }

  public void keyReleased(KeyEvent paramKeyEvent)
  {
    int i = LoginPanel.sFlag;
    try
    {
      String str = LoginPanel.getLoginName(this.panel).getText();
      int j;
      if (i == 0) {
        // A blank name resets isEnteredName, so the next typed key marks it as entered again, and
        // fireDataRemoved is raised before any Enter handling.
        if ((str == null) || (str.trim().length() == 0)) {
          this.panel.isEnteredName = false;
          this.panel.fireDataRemoved();
        }
        else if (this.panel.isEnteredPassword) {
          this.panel.fireDataUpdated();
        }
        j = paramKeyEvent.getKeyCode();
      }
      else {
        // With a nonzero sFlag, j holds only 0 or 1, so the Enter branch below never runs.
        j = this.panel.isEnteredPassword ? 1 : 0;
      }
      // Key code 10 is KeyEvent.VK_ENTER.
      if (j == 10) {
        EmailAccountItem item = LoginPanel.getEmailAccountItem(this.panel);
        // Without an account item, Enter is simply ignored.
        if (item == null) {
          return;
        }
        LoginPanel.getEmailAccountItem(this.panel).occurEnterKeyEvent();
      }
    }
    catch (Exception localException)
    {
    }
  }
}
