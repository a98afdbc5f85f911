/*
 * Keyboard shortcuts for an OptionsPanel's input field: a typed Enter calls
 * OptionsPanel.onEnterPressed, and pressing Right moves focus to the given MessengerButton. Both
 * act only while the input field has focus.
 */
package arel;

import arel.ui.MessengerButton;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class FocusNavKeyListener extends KeyAdapter {
	  
  final OptionsPanel owner;

  final MessengerButton target;

  FocusNavKeyListener(final OptionsPanel owner, final MessengerButton target) {
	this.owner = owner;
	this.target = target;
  }

  @Override
  public void keyTyped(final KeyEvent e) {
    try {
	    if(owner.inputField.hasFocus()) { 
        if(e.getKeyChar() == KeyEvent.VK_ENTER) {
          OptionsPanel.onEnterPressed(owner);        
        }
      }
    } catch(final Exception ignored) {
    }
  }
  
  @Override
  public void keyPressed(final KeyEvent e) {
	  try {
	   int keyCode = e.getKeyCode(); 
	   // The Right arrow comes only as a pressed key code, never as a typed char, so it is handled
	   // in keyPressed.
	   if(keyCode == KeyEvent.VK_RIGHT) {
	     if(owner.inputField.hasFocus()) {
          target.requestFocus();
	      }
      }
	  } catch(final Exception ignored) {
	  }
  }
  
  

}
