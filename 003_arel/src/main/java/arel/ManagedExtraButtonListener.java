package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** WindowTitleBar: the extra button of a host window's title bar (as MaximizeActionListener is a frame's). */
class ManagedExtraButtonListener implements ActionListener {
	final WindowTitleBar owner;

	ManagedExtraButtonListener(WindowTitleBar owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent e) {
		owner.maximizeWindow();
	}
}
