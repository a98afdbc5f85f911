/*
 * Each action event is forwarded to the ForgotPassword window's onGetPasswordClick; the event
 * itself is not examined.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ForgotPasswordActionListener implements ActionListener
{
  final ForgotPassword owner;

  ForgotPasswordActionListener(ForgotPassword forgotPassword)
  {
    owner = forgotPassword;
  }

  public void actionPerformed(ActionEvent actionevent)
  {
     owner.onGetPasswordClick();
  }
}
