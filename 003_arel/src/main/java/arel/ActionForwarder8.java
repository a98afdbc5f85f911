/*
 * Forwards every action event to the host's handleAction without reading anything from the event.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionForwarder8 implements ActionListener {
	final ActionHost host;

	ActionForwarder8(ActionHost actionhost) {
		host = actionhost;
	}

	public void actionPerformed(ActionEvent actionevent) {
		host.handleAction();
	}
}
