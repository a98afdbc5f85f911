package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** WindowTitleBar: the maximize button of a host window's title bar: switches the host between maximized and normal. */
class CommandListener implements ActionListener {
	final WindowTitleBar owner;

	CommandListener(WindowTitleBar owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent e) {
		owner.updateTooltips();
	}
}
