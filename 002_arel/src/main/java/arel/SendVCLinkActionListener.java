/*
 * Passes every action event to SendVCLinkWindow.accessCancelClick for the stored window, so its
 * control acts as that window's cancel.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SendVCLinkActionListener implements ActionListener {

	final SendVCLinkWindow sendWindow;
	SendVCLinkActionListener(SendVCLinkWindow _s ) {
		super();
		sendWindow = _s;
	}

	// **********************************************************************************
	public void actionPerformed(ActionEvent ae) { SendVCLinkWindow.accessCancelClick(sendWindow); }
	
}
