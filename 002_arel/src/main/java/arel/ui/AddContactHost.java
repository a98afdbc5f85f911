package arel.ui;

import arel.MenuListener2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Stands in for the missing owner of AddContactThread, written from that caller only: an action listener
 * holding the participant whose menu it serves; each action adds that participant as a contact on its own thread.
 */
final class AddContactHost implements ActionListener {

	AddContactHost(final MenuListener2 contacts) {
		this.contacts = contacts;
	}

	public void actionPerformed(final ActionEvent e) {
		new AddContactThread(this).start();
	}

	final MenuListener2 contacts;
}
