/*
 * Key listener for EditPassword that treats Enter as a click on its Cancel action.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PasswordKeyListener
  extends KeyAdapter
{
  final EditPassword owner;
  
  PasswordKeyListener(EditPassword EP)
  {
    owner = EP;
  }
  
  @Override
  public void keyTyped(KeyEvent e)
  {
    // Does nothing while the Cancel button is disabled or EditPassword.bypassChecks is set.
    try { if ((!EditPassword.accessBtnCancel(owner).isEnabled()) || (EditPassword.bypassChecks)) { return;
      }
      if (e.getKeyChar() == '\n') {
        owner.onCancelClick();
      }
    }
    catch (Exception localException) {}
  }
}
