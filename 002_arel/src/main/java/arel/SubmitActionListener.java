/*
 * Routes each action event to ActionHost.handleSubmit for the host passed in at construction.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SubmitActionListener implements ActionListener {

	final ActionHost owner;

	SubmitActionListener(ActionHost owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent event) {
		ActionHost.handleSubmit(this.owner);
	}
}
