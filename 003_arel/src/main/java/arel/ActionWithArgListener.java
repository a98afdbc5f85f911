/*
 * Binds a handler and a name at construction and passes both to ActionHandler.runAction on every
 * action event, ignoring the event.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionWithArgListener implements ActionListener {
	ActionWithArgListener(ActionHandler actionpanel2, String name) {
		this.owner2 = actionpanel2;
		this.owner = name;
	}

	public void actionPerformed(ActionEvent evt) {
		ActionHandler.runAction(owner2, owner);
	}

	final ActionHandler owner2;
	final String owner;
}
