/*
 * Key listener for a ROptionalTextArea that ignores keys while the area is read-only or disabled.
 * It forwards typed keys and Enter presses to onKeyTyped, and after each press records whether any
 * non-blank text has been entered.
 */
package arel.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

//keyListener for this text area

class ROptionalTextAreaKeyListener extends KeyAdapter {
		
	final ROptionalTextArea textArea;
	
	ROptionalTextAreaKeyListener(ROptionalTextArea area) { super(); this.textArea = area; }
		
	public void keyPressed(KeyEvent e) {
		
		try {
		
			if(!textArea.isEditable() || !textArea.isEnabled()) return;
			
			if(e.getKeyCode() == KeyEvent.VK_ENTER) textArea.onKeyTyped(e);
			
			final String text = textArea.getText();
			// Null or whitespace-only text counts as nothing entered.
			if(text == null || text.trim().length() == 0) ROptionalTextArea.setEnteredMessage(textArea, false);
			else ROptionalTextArea.setEnteredMessage(textArea, true);
		}
		catch(Exception ign) {}
	}
	
	public void keyTyped(KeyEvent e) {
		
		if(!textArea.isEditable() || !textArea.isEnabled()) return;
		
		textArea.onKeyTyped(e);
	}
}
