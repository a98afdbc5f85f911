/*
 * Forwards every action event to ButtonPanel.handleAction for the panel given at construction,
 * without reading the event itself.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionDelegateListener implements ActionListener {
	ActionDelegateListener(ButtonPanel panel) {
		this.owner = panel;
	}

	public void actionPerformed(ActionEvent evt) {
		ButtonPanel.handleAction(owner);
	}

	final ButtonPanel owner;
}
