/*
 * Hides the given ActionTarget5 dialog by making it invisible whenever the listener's action
 * fires.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogCloseListener implements ActionListener  {

	final ActionTarget5 dialog;
	
	DialogCloseListener(ActionTarget5 d) {
		dialog=d;
	}
	
    public void actionPerformed(ActionEvent event) {
	    dialog.setVisible(false);
    }

    
}
