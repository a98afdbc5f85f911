/*
 * Turns each action event into a call to ActionHandler.handleAction, passing the handler stored at
 * construction. The event object itself is never read.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionDelegate implements ActionListener {

	final ActionHandler delegate;

	ActionDelegate(ActionHandler actionhandler) {
		this.delegate = actionhandler;
	}

	public void actionPerformed(ActionEvent e) {
		ActionHandler.handleAction(delegate);
	}
}
