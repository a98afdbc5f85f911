package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SeeUControllerActionListener implements ActionListener {
	final SeeUController controller;

	SeeUControllerActionListener(SeeUController seeuController) {
		this.controller = seeuController;
	}

	public void actionPerformed(ActionEvent e) {
        // The event's details are ignored, and every action triggers onAction.
        SeeUController.onAction(this.controller);
	}
}
