package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** WindowTitleBar: the minimize button of a host window's title bar (as ClickListener2 is a frame's). */
class ManagedMinimizeListener implements ActionListener {
	final WindowTitleBar owner;

	ManagedMinimizeListener(WindowTitleBar owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent e) {
		owner.restoreWindow();
	}
}
