/*
 * Action listener that calls ManageBlockedUsers.refreshUsers on its dialog whenever its source
 * fires.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ManageBlockedUsersActionListener2 implements ActionListener {

	final ManageBlockedUsers users;

	ManageBlockedUsersActionListener2(ManageBlockedUsers arg) {
		this.users = arg;
	}

	public void actionPerformed(ActionEvent event) {
		ManageBlockedUsers.refreshUsers(this.users);
	}
}
