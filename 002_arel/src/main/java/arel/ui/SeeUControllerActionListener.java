package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SeeUControllerActionListener implements ActionListener {
	final SeeUController controller;

	SeeUControllerActionListener(SeeUController seeuController) {
		this.controller = seeuController;
	}

	public void actionPerformed(ActionEvent e) {
        // The event's details are ignored: the send-files button was clicked.
        SeeUController.sendFilesClicked(this.controller);
	}
}
