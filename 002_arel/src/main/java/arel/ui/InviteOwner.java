package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The main window's "invite friends by e-mail" action: starts the thread that opens the
 * invitation page.
 */
class InviteOwner implements ActionListener {
	final SeeUMainFrame frame;

	InviteOwner(SeeUMainFrame frame) {
		this.frame = frame;
	}

	public void actionPerformed(ActionEvent event) {
		new ContactInviteThread(this).start();
	}
}
