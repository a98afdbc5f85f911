/*
 * Limits typing in the owner's text field to 34 trimmed characters by consuming any further key
 * and beeping.
 */
package arel;

import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class LimitKeyAdapter extends KeyAdapter
{
	LimitKeyAdapter(final DialogOwner owner){super();this.owner=owner;}
	final DialogOwner owner;
		 @Override
		 public void keyTyped(KeyEvent e){ 
			 
			 try{                 
					 // The length is read before the typed character is inserted, so a field
					 // holding 33 characters still accepts one more; any exception is swallowed.
					 if(owner.textField.getText() != null && owner.textField.getText().trim().length() >= 34) {
					 e.consume(); 
					 Toolkit.getDefaultToolkit().beep();
					 }
								
		 }catch(Exception ex){}
		}
		 
 }
