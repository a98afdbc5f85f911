/*
 * On each mouse press when LoginPanel.flowFlag is 0, clears the login panel's name field if it is
 * enabled and no name has been entered yet. With a nonzero flag, the field is cleared only when it
 * is disabled.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class LoginPanelMouseListener extends MouseAdapter
{
  final LoginPanel owner;

  LoginPanelMouseListener(LoginPanel panel)
  {
    owner = panel;
  }

  @Override
  public void mousePressed(MouseEvent mouseevent)
  {
  	int i= LoginPanel.flowFlag;
    try
    {
      boolean enabled = LoginPanel.getNameField(owner).isEnabled();
      if ((i!=0) ? (!enabled) : ((enabled) && (!owner.isEnteredName)))
      {
        LoginPanel.getNameField(owner).setText("");
      }
    }
    catch (Exception exception)
    {
    }
  }
}
