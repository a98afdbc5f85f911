/*
 * Handles a click by disabling the AudioPanel's action component and then running its controller's
 * performAction.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DisableClickListener implements ActionListener {
	
	final AudioPanel owner;
	
	DisableClickListener(AudioPanel owner) {
		
		super();
		
		this.owner = owner;
	}
	
	/**
	 * actionPerformed
	 */
	public void actionPerformed(ActionEvent paramActionEvent) {
		
		// The component is disabled first, so it is already off while performAction runs.
		AudioPanel.getActionComponent(this.owner).setEnabled(false); // disable component
		
		this.owner.controller.performAction();
	}
	
}
