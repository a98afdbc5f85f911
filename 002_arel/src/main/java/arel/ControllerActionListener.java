/*
 * Routes every action event to Controller.accessChatHistoryClicked for the stored controller,
 * ignoring the event itself.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ControllerActionListener implements ActionListener {
	final Controller controller;
	
	ControllerActionListener(final Controller controller) {
		this.controller = controller;
	}
	
	@Override
	public void actionPerformed(final ActionEvent e) {
		Controller.accessChatHistoryClicked(this.controller);
	}
}
