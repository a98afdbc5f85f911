/*
 * Refreshes the ListReceivers it was built with whenever an action fires, ignoring the event's
 * source and command, so any control it is bound to triggers refreshReceivers.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener that refreshes the receivers.
 *
 */
class ListReceiversActionListener implements ActionListener {
	
	final ListReceivers receivers;

	/**
	 * 
	 * Constructor.
	 * 
	 */
	ListReceiversActionListener(ListReceivers receivers) {
		this.receivers = receivers;
	}
	
	public void actionPerformed(ActionEvent arg0) {
		receivers.refreshReceivers();
	}
}
