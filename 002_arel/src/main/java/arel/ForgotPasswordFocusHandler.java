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
   * On focus, the _access$000 button is deselected and the _access$100 one selected. Errors are
   * swallowed.
   */
  public void focusGained(FocusEvent e) {
    try {
      ForgotPassword._access$000(this.forgotPassword).setSelected(false);
      ForgotPassword._access$100(this.forgotPassword).setSelected(true);
    }
    catch (Exception ignored) {}
  }
}
