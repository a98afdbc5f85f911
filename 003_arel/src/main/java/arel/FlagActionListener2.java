package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener for handling "Flag" button actions, setting the busy state and invoking the associated action.
 */
class FlagActionListener2 implements ActionListener {
	
	final ButtonController owner; // Reference to the controller

	/**
	 * Constructor to initialize the listener with the ButtonController.
	 */
	FlagActionListener2(ButtonController owner) {
		this.owner = owner;
	}

	/**
	 * Handles the "Flag" button action: sets the busy state and invokes action 4.
	 */
	@Override
	public void actionPerformed(ActionEvent event) {
		DockIconController.busy = true; // Set busy state
		owner.runAction(4); // Invoke action 4
	}
}
