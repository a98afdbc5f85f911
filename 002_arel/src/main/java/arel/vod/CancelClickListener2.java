/*
 * Forwards a button click to the send-message dialog's cancel handler, holding only that dialog as
 * state.
 */
package arel.vod;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelClickListener2 implements ActionListener{
    
    final VodSendMessageDialog dialog;

	CancelClickListener2(VodSendMessageDialog dialog){
		this.dialog = dialog;
	}
    
    public void actionPerformed(ActionEvent e) {
    	dialog.onCancelClick();
    }
}
