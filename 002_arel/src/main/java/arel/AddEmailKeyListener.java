/*
 * Key listener for an AddEmailContent form that submits the typed e-mail addresses when Enter is
 * typed.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AddEmailKeyListener
  extends KeyAdapter
{
  final AddEmailContent owner;
  
  AddEmailKeyListener(AddEmailContent AEC)
  {
    owner = AEC;
  }
  
  @Override
  public void keyTyped(KeyEvent e)
  {
    int flag = AddEmailWindow.flag;
    
    try { int busy = e.isAltDown() ? 1 : 0;
      
      // With AddEmailWindow.flag at 0, Alt combinations are consumed and ignored, and Enter (key
      // char 10) adds the typed e-mails only while the Add button is enabled.
      if (flag == 0) {
        if (busy != 0)
        {
          e.consume();
          return;
        }
        busy = AddEmailContent.getBtnAdd(owner).isEnabled() ? 1 : 0;
      }
      if (flag == 0) {
        if (busy == 0) {
          return;
        }
        busy = e.getKeyChar();
      }
      if (busy == 10)
      {
        AddEmailContent.addTypedEMails(owner);
      }
    }
    catch (Exception localException) {}
  }
}
