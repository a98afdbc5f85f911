/*
 * Tracks whether a ButtonPanel's field holds real input and caps its text length, working with the
 * editing flag that the placeholder focus listener also reads.
 */
package arel;

import java.awt.Color;
import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class MaxLengthKeyListener4 extends KeyAdapter {
    final ButtonPanel owner;
	MaxLengthKeyListener4(ButtonPanel owner) {
        this.owner = owner;
    }

    public void keyReleased(KeyEvent e) {
		try{
			String text = ButtonPanel.getField(owner).getText();
			if(text==null || text.trim().length()==0){
				ButtonPanel.setEditing(owner,false);				
				// A blank or whitespace-only field leaves editing off unless
				// ButtonPanel.allowEmptyText is set, in which case editing is switched back on
				// with black text.
				if(!ButtonPanel.allowEmptyText) return;
			}
			ButtonPanel.getField(owner).setForeground(Color.BLACK);
			ButtonPanel.setEditing(owner,true);				
		}catch(Exception ex){
		}
	}

	public void keyTyped(KeyEvent e) {
		try {
			// Once the text reaches 32 characters the typed key is consumed with a beep, so the
			// character is not inserted and typing stops at 32.
			if (ButtonPanel.getField(owner).getText() != null && ButtonPanel.getField(owner).getText().length() >= 32) {
				e.consume();
				Toolkit.getDefaultToolkit().beep();
			}
		}catch(Exception ex){
		}
	}

}
