package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The send button of the window that sends a call's link. */
class SendVCLinkSendActionListener implements ActionListener {
	final SendVCLinkWindow window;

	SendVCLinkSendActionListener(SendVCLinkWindow window) {
		this.window = window;
	}

	public void actionPerformed(ActionEvent e) {
		SendVCLinkWindow.accessSendClick(window);
	}
}
