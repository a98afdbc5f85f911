/*
 * Routes every action event to ActionHost.handleAction for the host given at construction,
 * ignoring the event's details.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ContactEditorActionListener implements ActionListener {
	final ActionHost host;

	ContactEditorActionListener(ActionHost host) {
		this.host = host;
	}

	public void actionPerformed(ActionEvent event) {
		ActionHost.handleAction(host);
	}
}
