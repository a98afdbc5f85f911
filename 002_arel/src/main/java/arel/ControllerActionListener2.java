/*
 * Passes any action event to Controller.accessStartVideoCallClicked for the stored controller,
 * ignoring the event's source and command.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ControllerActionListener2 implements ActionListener {

	final Controller controller;
	ControllerActionListener2(Controller _c ) {
		super();
		controller = _c;
	}

	// **********************************************************************************
	public void actionPerformed(ActionEvent e) { Controller.accessStartVideoCallClicked(controller); }
}
