/*
 * Limits typing in a LengthField's input. Once the trimmed text has 31 or more characters, each
 * typed key is consumed with a beep; otherwise the owner's state is set to true.
 */
package arel;

import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class LengthLimitKeyListener extends KeyAdapter {
	
  final LengthField owner;
		  
  LengthLimitKeyListener(final LengthField owner) {
	 this.owner = owner;
  }
  
  @Override
  public void keyTyped(final KeyEvent e) {
    try {
		  if(LengthField.getInput(owner).getText() != null) {
    		// Trimming means leading and trailing spaces don't count toward the 31.
    		if(LengthField.getInput(owner).getText().trim().length() >= 31) {
				  e.consume();								
				  Toolkit.getDefaultToolkit().beep();
          if(!InfoPanel2.debug) {
            return;
          }
    		}
      }
      LengthField.setState(owner, true); 
  	} catch(final Exception ignored){   
  	}

  }
}
