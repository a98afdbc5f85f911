/*
 * Routes each action event to the send-message dialog's doCommit method, holding the dialog as its
 * only state.
 */
package arel.vod;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogCommitListener implements ActionListener{
	final VodSendMessageDialog dialog;

	DialogCommitListener(VodSendMessageDialog dialog){
		this.dialog = dialog;
	}

    public void actionPerformed(ActionEvent e) {
    	dialog.doCommit();
    }
    
}
