package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** WindowTitleBar: the maximize button of a frame's title bar: maximizes the frame. */
class MrcActionHandler implements ActionListener {
	final WindowTitleBar owner;

	MrcActionHandler(WindowTitleBar owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent e) {
		owner.maximizeWindow();
	}
}
