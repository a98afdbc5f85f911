package arel;

import arel.ui.LoginPage;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ControlPanelPasswordFocusHandler extends FocusAdapter
{
  final LoginPage owner;
 
  ControlPanelPasswordFocusHandler(LoginPage owner)
  {
    this.owner=owner;
  }
  
  @Override
  public void focusLost(FocusEvent focusEvent)
  {
    try
      {
        // Only an enabled password field is checked when focus is lost.
        if(LoginPage.getPasswordField(this.owner).isEnabled())
        {
          String string =null;
          if(LoginPage.isEnteredUserID(this.owner))
          {
            string =LoginPage.getUserField(this.owner).getText();
          }
          string =null;
          // With Config3.flag at zero, a typed password ends here. The password hint comes back only
          // when no password was typed.
          if(LoginPage.isEnteredPassword(this.owner))
          {
            string =new String(LoginPage.getPasswordField(this.owner).getPassword());
            if(Config3.flag==0)
            {
              return;
             }
          }
          LoginPage.resetPassword(this.owner);
        }
      }
    catch(Exception e)
      {
        /* empty */
      }
    }
  
  @Override
  public void focusGained(FocusEvent focusEvent)
  {
    try
      {
        // Selects the whole password when focus arrives with the caret at either end and the mouse
        // is not pressed in it, so typing replaces it.
        if(LoginPage.getPasswordField(this.owner).getPassword()!=null
           &&(!LoginPage.isPasswordMousePressed(this.owner))
           &&(LoginPage.getPasswordField(this.owner).getCaretPosition()==0
              ||(LoginPage.getPasswordField(this.owner).getCaretPosition()==LoginPage.getPasswordField(this.owner).getPassword().length)))
        {
          LoginPage.getPasswordField(this.owner).selectAll();
        }
        // Focus on an enabled field without a typed password clears the hint and hides what is typed
        // (the echo character).
        if(LoginPage.getPasswordField(this.owner).isEnabled()&&(!LoginPage.isEnteredPassword(this.owner)))
        {
          LoginPage.getPasswordField(this.owner).setText("");
          LoginPage.setEchoCharSet(this.owner,true);
        }
      }
    catch(Exception exception)
      {
        /* empty */
      }
    }
}
