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
    try { if ((!EditPassword._access$000(owner).isEnabled()) || (EditPassword.flag)) { return;
      }
      if (e.getKeyChar() == '\n') {
        owner.onCancelClick();
      }
    }
    catch (Exception localException) {}
  }
}
