package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ControlPanelPasswordFocusHandler extends FocusAdapter
{
  final ControlPanel owner;
 
  ControlPanelPasswordFocusHandler(ControlPanel owner)
  {
    this.owner=owner;
  }
  
  @Override
  public void focusLost(FocusEvent focusEvent)
  {
    try
      {
        // Only an enabled password field is checked when focus is lost.
        if(ControlPanel.getPasswordField(this.owner).isEnabled())
        {
          String string =null;
          if(ControlPanel.isUserFieldActive(this.owner))
          {
            string =ControlPanel.getUserField(this.owner).getText();
          }
          string =null;
          // With Config3.flag at zero, an active password ends here. checkInput runs only when the
          // password is not active.
          if(ControlPanel.isPasswordActive(this.owner))
          {
            string =new String(ControlPanel.getPasswordField(this.owner).getPassword());
            if(Config3.flag==0)
            {
              return;
             }
          }
          ControlPanel.checkInput(this.owner,true,null);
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
        // Selects the whole password when focus arrives with the caret at either end and selection
        // is not locked, so typing replaces it.
        if(ControlPanel.getPasswordField(this.owner).getPassword()!=null
           &&(!ControlPanel.isSelectionLocked(this.owner))
           &&(ControlPanel.getPasswordField(this.owner).getCaretPosition()==0
              ||(ControlPanel.getPasswordField(this.owner).getCaretPosition()==ControlPanel.getPasswordField(this.owner).getPassword().length)))
        {
          ControlPanel.getPasswordField(this.owner).selectAll();
        }
        // First focus on an enabled field clears its text and marks the password active, so later
        // focus events keep what was typed.
        if(ControlPanel.getPasswordField(this.owner).isEnabled()&&(!ControlPanel.isPasswordActive(this.owner)))
        {
          ControlPanel.getPasswordField(this.owner).setText("");
          ControlPanel.setPasswordActive(this.owner,true);
        }
      }
    catch(Exception exception)
      {
        /* empty */
      }
    }
}
