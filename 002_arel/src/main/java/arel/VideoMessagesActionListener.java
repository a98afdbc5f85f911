/*
 * Calls refresh on the MsgVideoMessagesPanel for every action event it is registered for, without
 * reading the event.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Handles the refresh action.
 *
 */
class VideoMessagesActionListener implements ActionListener {

	final MsgVideoMessagesPanel panel;
	
	/**
	 * 
	 * Constructor.
	 * 
	 */
	VideoMessagesActionListener(MsgVideoMessagesPanel panel) {
		this.panel = panel;
	}
	
	public void actionPerformed(ActionEvent ev) {
		panel.refresh();
	}
}
