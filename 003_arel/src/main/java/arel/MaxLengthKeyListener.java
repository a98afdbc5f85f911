/*
 * Watches a FormPanel's field. On each key release, blank text sets the empty state to false,
 * while non-blank text turns the text black and sets it to true. Typed keys are refused with a
 * beep once the text reaches 32 characters.
 */
package arel;

import java.awt.Color;
import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class MaxLengthKeyListener extends KeyAdapter {

	final FormPanel owner;
	  
	MaxLengthKeyListener(final FormPanel owner) {
		this.owner = owner;
	}

	@Override
	public void keyReleased(final KeyEvent e) {
		final String val = FormPanel.getField(owner).getText();
		
		if(val == null || val.trim().length() == 0) {
		  FormPanel.setEmptyState(owner, false);
			if(ActionWrapper.alertThreadRef == 0) {
				return;
			}
		}
		FormPanel.getField(owner).setForeground(Color.BLACK);
		FormPanel.setEmptyState(owner, true); 	        	
	}

	@Override
	public void keyTyped(final KeyEvent e) {
		try {
			if(FormPanel.getField(owner).getText() != null) {
				// Unlike the release check, this length is not trimmed, so spaces count toward the
				// 32.
				if(FormPanel.getField(owner).getText().length() >= 32) {
					e.consume();								
					Toolkit.getDefaultToolkit().beep();
				}
			}
		} catch(final Exception ignored){}

	}
}
