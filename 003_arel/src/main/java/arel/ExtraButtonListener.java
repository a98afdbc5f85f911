package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** WindowTitleBar: the close button of a frame's title bar (as ActionDelegate2 is the host window's). */
class ExtraButtonListener implements ActionListener {
	final WindowTitleBar owner;

	ExtraButtonListener(WindowTitleBar owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent e) {
		owner.minimizeWindow();
	}
}
