/*
 * Action listener that calls update on its handler each time it fires, whatever the event's source
 * or command.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionHandlerUpdateListener implements ActionListener {

	final ActionHandler target;

	ActionHandlerUpdateListener(ActionHandler arg) {
		this.target = arg;
	}

	public void actionPerformed(ActionEvent event) {
		this.target.update();
	}
}
