/*
 * Submits a blocked-user entry when Enter is typed while the input field of the ManageBlockedUsers
 * view holds focus.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class BlockedUsersKeyListener extends KeyAdapter {

	final ManageBlockedUsers users;

	BlockedUsersKeyListener(ManageBlockedUsers users) {
		this.users = users;
	}

	@Override
	public void keyTyped(KeyEvent event) {
		try {
			// When guard is zero, value first records focus as 1 or 0 and is then replaced by the
			// typed character; otherwise it stays 0 or 1 and can never equal 10.
			int value = ManageBlockedUsers.getInputField(this.users).hasFocus() ? 1 : 0;
			if(ManageBlockedUsers.guard == 0) {
				if(value == 0) {
					return;
				}

				value = event.getKeyChar();
			}

			// Enter submits the entry
			if(value == 10) {
				ManageBlockedUsers.submitEntry(this.users);
			}
		} catch (Exception e) {
		}
	}
}
