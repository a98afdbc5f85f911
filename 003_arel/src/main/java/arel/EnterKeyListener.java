/*
 * On a typed Enter, resets the owner's state through ActionHost2 if its button is enabled, then
 * confirms; other keys are ignored.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class EnterKeyListener extends KeyAdapter {
  
  final ActionHost2 owner;

  EnterKeyListener(final ActionHost2 owner) {
	  this.owner = owner;
  }

  @Override
  public void keyTyped(final KeyEvent e) {
    try {
      // keyTyped delivers the character, not a key code, so the char is compared with VK_ENTER,
      // whose value is '\n'.
      if(e.getKeyChar() == KeyEvent.VK_ENTER) {
	      if(ActionHost2.getButton(owner).isEnabled()) {
          ActionHost2.resetState(owner);
          if(ActionHost2.totalRecords == 0) {
            return;
          }
        }
	        ActionHost2.confirm(owner);  	  
      }
    } catch(final Exception ignored) {
    }
  }
}
