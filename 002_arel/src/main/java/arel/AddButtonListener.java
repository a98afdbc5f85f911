package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The add button of the window that adds people to a call. */
class AddButtonListener implements ActionListener {
	final VCAddContactWindow window;

	AddButtonListener(VCAddContactWindow window) {
		this.window = window;
	}

	public void actionPerformed(ActionEvent e) {
		VCAddContactWindow.accessAddClicked(window);
	}
}
