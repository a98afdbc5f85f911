/*
 * Calls the static ActionHost.reload for its target on every action event, ignoring the event
 * itself.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ReloadActionListener implements ActionListener {

	final ActionHost target;
	
	ReloadActionListener(ActionHost p1) {
		target = p1;
	}

	public void actionPerformed(ActionEvent actionevent) {
		ActionHost.reload(target);
	}
}
