/*
 * Switches the login password field between masked entry and a visible placeholder as focus comes
 * and goes. When sFlag is zero and the field is enabled, losing focus on a blank field fires
 * fireDataRemoved and restores the unmasked default password string, while a non-blank entry is
 * kept. Gaining focus empties the field and masks it with '*', unless the field is disabled or
 * isEnteredPassword is already set.
 */
package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class LoginPasswordFocusAdapter
  extends FocusAdapter
{
  final LoginPanel panel;

  LoginPasswordFocusAdapter(LoginPanel panel)
  {
    this.panel = panel;
  }
  
  public void focusLost(FocusEvent evt)
  {
    int k = LoginPanel.sFlag;
    try
    {
      if ((k != 0) || (LoginPanel.getPassword(this.panel).isEnabled()))
      {
        String password = LoginPanel.getPassword(this.panel).getText();
        int i;
        if (k != 0)
        {
          i = 0;
        }
        else if ((password == null) || (password.trim().length() == 0))
        {
          this.panel.fireDataRemoved();
          i = 0;
        }
        else
        {
          return;
        }
        // Echo char 0 turns masking off, so the placeholder text shows in plain.
        LoginPanel.getPassword(this.panel).setEchoChar((char)i);
        LoginPanel.getPassword(this.panel).setText(LoginPanel.getDefaultPasswordString(this.panel));
      }
    }
    catch (Exception e) {}
  }
  
  public void focusGained(FocusEvent evt)
  {
    int k = LoginPanel.sFlag;
    try
    {
      // With sFlag nonzero this 1 or 0 is used directly as the echo char below.
      int i = LoginPanel.getPassword(this.panel).isEnabled() ? 1 : 0;
      if (k == 0)
      {
        if ((i == 0) || (this.panel.isEnteredPassword)) {
          return;
        }
        // 42 is the '*' echo character, used while the user types.
        i = 42;
      }
      LoginPanel.getPassword(this.panel).setEchoChar((char)i);
      LoginPanel.getPassword(this.panel).setText("");
    }
    catch (Exception e) {}
  }
}
