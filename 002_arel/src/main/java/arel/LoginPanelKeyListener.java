/*
 * Key listener bound to a LoginPanel whose key-release handler is empty, so it has no effect on
 * input.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class LoginPanelKeyListener
  extends KeyAdapter
{
  final LoginPanel owner;
  
  LoginPanelKeyListener(LoginPanel LP)
  {
    owner = LP;
  }
  
  @Override
  public void keyReleased(KeyEvent e)
  {
  }
}
