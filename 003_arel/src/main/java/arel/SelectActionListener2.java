package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener for handling "Select" button actions, refreshing the controller and reapplying its current mode.
 */
class SelectActionListener2 implements ActionListener {
	
	final ButtonController owner; // Reference to the ButtonController

	/**
	 * Constructor to initialize the listener with the ButtonController.
	 */
	SelectActionListener2(ButtonController owner) {
		this.owner = owner;
	}

	/**
	 * Handles the "Select" button action: deselects the button, refreshes the controller,
	 * reapplies the current mode and selects the button again.
	 */
	@Override
	public void actionPerformed(ActionEvent event) {
		// Get the "Select" button and toggle off
		ButtonController.selectButton(this.owner).setSelected(false);
		
		ButtonController.refresh(this.owner);
		
		// Reapply the current mode
		ButtonController.applyMode(this.owner, ButtonController.currentMode(this.owner));
		
		// Get the "Select" button again and set it as selected
		ButtonController.selectButton(this.owner).setSelected(true);
	}
}
