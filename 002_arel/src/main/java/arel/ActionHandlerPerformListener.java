package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionHandlerPerformListener implements ActionListener {
	final ActionHandler owner;

	ActionHandlerPerformListener(ActionHandler actionhandler) {
		owner = actionhandler;
	}

	/**
	 * Any action event, whatever its command, runs performAction for the owner.
	 */
	public void actionPerformed(ActionEvent actionevent) {
		ActionHandler.performAction(owner);
	}
}
