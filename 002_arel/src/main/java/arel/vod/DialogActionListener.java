/*
 * Routes each action event to the send-message dialog's doAction method, holding the dialog as its
 * only state.
 */
package arel.vod;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogActionListener implements ActionListener{
	final VodSendMessageDialog dialog;

	DialogActionListener(VodSendMessageDialog dialog){
		this.dialog = dialog;
	}

    public void actionPerformed(ActionEvent e) {
    	dialog.doAction();
    }
    
}
