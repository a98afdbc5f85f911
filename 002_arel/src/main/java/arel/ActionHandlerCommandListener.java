/*
 * Action listener that ignores the event details and runs ActionHandler.handleCommand for the
 * handler it was built with.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionHandlerCommandListener implements ActionListener {

	final ActionHandler target;

	ActionHandlerCommandListener(ActionHandler arg) {
		this.target = arg;
	}

	public void actionPerformed(ActionEvent event) {
		ActionHandler.handleCommand(this.target);
	}
}
