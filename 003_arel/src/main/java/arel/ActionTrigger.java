/*
 * Passes every action event to InputPanel2's static handler for the panel it was built with.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionTrigger implements ActionListener {
	
	final InputPanel2 owner;
	
	ActionTrigger(InputPanel2 arg) {
		owner = arg;
	}
	
	public void actionPerformed(ActionEvent arg) {
		InputPanel2.handleAction(owner);
	}
	
}
