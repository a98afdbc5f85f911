package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ForgotPasswordFocusHandler
  extends FocusAdapter
{
  final ForgotPassword forgotPassword;

  ForgotPasswordFocusHandler(ForgotPassword forgotPassword) {
    this.forgotPassword = forgotPassword;
  }
  
  /**
   * On focus, the getBtnGetPassword button is deselected and the getBtnCancel one selected. Errors are
   * swallowed.
   */
  public void focusGained(FocusEvent e) {
    try {
      ForgotPassword.getBtnGetPassword(this.forgotPassword).setSelected(false);
      ForgotPassword.getBtnCancel(this.forgotPassword).setSelected(true);
    }
    catch (Exception ignored) {}
  }
}
